/*
 * Checks that AndroidGraphics, built over the test application's assets and a 1x1 RGB_565 bitmap,
 * fails on an asset that does not exist by throwing a RuntimeException whose message quotes the
 * asset name.
 */
package com.mivator.a.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import com.mivator.engine.PixmapFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidGraphicsTest
{
  @Test
  public void newPixmapOnAMissingAssetNamesIt()
  {
    AndroidGraphics graphics = new AndroidGraphics(RuntimeEnvironment.getApplication().getAssets(), Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565));
    // The exact message text is asserted, so rewording it breaks this test.
    RuntimeException error = assertThrows(RuntimeException.class, () -> graphics.newPixmap("missing.png", PixmapFormat.RGB565));
    assertEquals("Couldn't load bitmap from asset 'missing.png'", error.getMessage());
  }
}
