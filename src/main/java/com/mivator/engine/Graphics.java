/*
 * Drawing interface for screens; AndroidGraphics draws every call into the shared frame buffer and
 * loads asset images as Pixmaps.
 */
package com.mivator.engine;

import android.graphics.Paint;

public abstract interface Graphics
{
  public abstract void clear(int color);

  public abstract void drawPixmap(Pixmap pixmap, int x, int y);

  public abstract void drawText(String text, int x, int y, Paint paint);

  public abstract Pixmap newPixmap(String fileName, PixmapFormat format);
}
