/*
 * Replays the menu and game paths on the 1080x1920 layout and checks each button at its position
 * there. An xxhdpi 360x640 dp display gives 1080x1920 pixels. A memory class of 96, set before
 * launch, makes the activity pick this layout instead of the low-memory one the other tests use.
 */
package com.mivator.x2Game;

import static com.mivator.x2Game.GamePlay.*;
import static com.mivator.x2Game.MenuTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import com.mivator.a.touch.Player;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/** The layout of devices that are not low on memory (1080x1920): every button and tile at its own place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OtherLayoutTest
{
  private Player player;

  @Before
  public void launch()
  {
    ActivityManager manager = (ActivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
    // This must run before new Player(), because the activity picks its layout when it launches.
    shadowOf(manager).setMemoryClass(96);
    player = new Player();
  }

  @Test
  public void menuButtons() throws Exception
  {
    // Here settings is at (955, 1675). Its rows sit at y 400, 700, 1000 and 1300, and the
    // animation switch is at (850, 1650).
    player.tap(955, 1675);
    assertTrue(player.shows(10, 700, SETTINGS));
    player.tap(850, 1650);
    // The switch turns off and writes animation.txt straight away.
    assertTrue(player.shows(705, 1505, OFF));
    assertTrue(new File(player.activity.getFilesDir(), "animation.txt").exists());
    player.tap(540, 1000);
    assertEquals(Intent.ACTION_CHOOSER, shadowOf(player.activity).getNextStartedActivity().getAction());
    player.tap(540, 1300);
    assertEquals("market", shadowOf(player.activity).getNextStartedActivity().getData().getScheme());
    player.tap(540, 700);
    assertTrue(player.activity.isWebViewShown());
    player.back();
    player.tap(540, 400);
    assertTrue(player.shows(10, 700, INSTRUCTIONS));
    player.back();
    player.back();
    player.tap(175, 1675);
    assertTrue(player.shows(10, 700, PLAY_GAMES));
    player.back();
    player.back();
    // Two backs from Play Games reach the exit box: (760, 1005) cancels it and (320, 1005)
    // confirms.
    assertTrue(player.shows(150, 770, EXIT_BOX));
    player.tap(760, 1005);
    // (550, 1000) is PLAY. Back on the ready screen returns to the menu, and the next back opens
    // the exit box.
    player.tap(550, 1000);
    assertTrue(player.screen() instanceof GameScreen);
    player.back();
    player.back();
    player.tap(320, 1005);
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }

  @Test
  public void gameButtonsAndTiles() throws Exception
  {
    player.tap(550, 1000);
    // In this layout the instruction box is at (175, 1515) and START is at (540, 1740).
    player.tap(175, 1515);
    assertTrue(player.shows(105, 1445, GameScreenTest.TICKED));
    player.tap(540, 1740);
    player.frame();
    GameScreen game = (GameScreen)player.screen();
    assertEquals(GameState.Running, game.state);
    position(player, 2, 2, 8, 2, 3, 8);
    // (540, 984) falls on tile (2,2) in this layout, and its match with (2,3) scores 8 + 8 = 16.
    player.tap(540, 984);
    assertEquals(16L, get(game, "score"));

    player.back();
    // Paused panel rows here are y 400 for the menu, 700 to resume, 1000 for a new game and 1300
    // to exit.
    player.tap(540, 700);
    assertEquals(GameState.Running, game.state);
    player.back();
    player.tap(540, 1300);
    assertTrue(player.shows(150, 770, EXIT_BOX));
    player.tap(760, 1005);
    assertTrue(player.shows(150, 770, GameScreenTest.PAUSED));
    player.tap(540, 1000);
    assertNotSame(game, player.screen());
    player.back();
    player.tap(540, 400);
    assertTrue(player.screen() instanceof MenuScreen);

    player.tap(550, 1000);
    gameOver(player);
    // On the game-over panel, exit is at y 1640, new game at 1340 and the menu at 1040.
    player.tap(540, 1640);
    assertTrue(player.shows(150, 770, EXIT_BOX));
    player.tap(760, 1005);
    game = (GameScreen)player.screen();
    player.tap(540, 1340);
    assertNotSame(game, player.screen());
    gameOver(player);
    player.tap(540, 1040);
    assertTrue(player.screen() instanceof MenuScreen);

    player.tap(550, 1000);
    gameOver(player);
    player.tap(540, 1640);
    player.press(320, 1005);
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }
}
