/*
 * Pairs a decoded Bitmap with the format it actually has; bitmap is package-visible so
 * AndroidGraphics.drawPixmap can read it.
 */
package com.mivator.a.touch;

import android.graphics.Bitmap;
import com.mivator.engine.Pixmap;
import com.mivator.engine.PixmapFormat;

public class AndroidPixmap
  implements Pixmap
{
  Bitmap bitmap;
  private PixmapFormat format;

  public AndroidPixmap(Bitmap bitmap, PixmapFormat format)
  {
    this.bitmap = bitmap;
    this.format = format;
  }
}
