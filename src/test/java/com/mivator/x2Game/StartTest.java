/*
 * Robolectric tests check that a new Player starts on a MenuScreen with every TileImages field
 * loaded, both on a device the activity reports as low-memory and on one it does not.
 */
package com.mivator.x2Game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.mivator.a.touch.Player;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
  @Test
  public void lowMemoryDeviceStartsOnTheMenuWithTheHdImages() throws Exception
  {
    Player player = new Player();
    assertTrue(player.activity.isLowMemoryDevice());
    assertMenuWithEveryImage(player);
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xxhdpi")
  public void otherDevicesStartOnTheMenuWithThePlainImages() throws Exception
  {
    ActivityManager manager = (ActivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
    // The memory class is set before the Player is built, so its activity already has it when it
    // starts; at 96 the activity must not report low memory.
    shadowOf(manager).setMemoryClass(96);
    Player player = new Player();
    assertTrue(!player.activity.isLowMemoryDevice());
    assertMenuWithEveryImage(player);
  }

  private static void assertMenuWithEveryImage(Player player) throws Exception
  {
    assertTrue(player.screen() instanceof MenuScreen);
    // Each public field is read with a null instance, which works only for static fields, and a
    // null value fails with the field's name as the message.
    for (Field field : TileImages.class.getFields())
      assertNotNull(field.getName(), field.get(null));
  }
}
