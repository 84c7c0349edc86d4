/*
 * Software renderer behind the engine's Graphics: each draw call paints into one frame bitmap
 * through a Canvas made once in the constructor, and newPixmap decodes asset images into
 * AndroidPixmap objects that drawPixmap later blits. GameActivity passes the same bitmap to
 * GameView, which stretches it onto the screen every frame.
 */
package com.mivator.a.touch;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import com.mivator.engine.Graphics;
import com.mivator.engine.Pixmap;
import com.mivator.engine.PixmapFormat;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics
  implements Graphics
{
  private AssetManager assets;
  private Bitmap frame;
  private Canvas canvas;
  private Paint paint;
  private Rect srcRect = new Rect();
  private Rect dstRect = new Rect();

  public AndroidGraphics(AssetManager assets, Bitmap frame)
  {
    this.assets = assets;
    this.frame = frame;
    this.canvas = new Canvas(frame);
    this.paint = new Paint();
  }

  public void clear(int color)
  {
    // Only the low 24 bits count: 0x336699 splits into red 51, green 102 and blue 153, and any
    // alpha byte is dropped.
    this.canvas.drawRGB((0xFF0000 & color) >> 16, (0xFF00 & color) >> 8, color & 0xFF);
  }

  public void drawPixmap(Pixmap pixmap, int x, int y)
  {
    // Pixmaps must come from newPixmap, since any other Pixmap type fails the cast; a null paint
    // draws the bitmap unscaled at x, y.
    this.canvas.drawBitmap(((AndroidPixmap)pixmap).bitmap, x, y, null);
  }

  public void drawText(String text, int x, int y, Paint textPaint)
  {
    this.canvas.drawText(text, x, y, textPaint);
  }

  public Pixmap newPixmap(String fileName, PixmapFormat format)
  {
    Bitmap.Config config;
    if (format == PixmapFormat.RGB565)
      config = Bitmap.Config.RGB_565;
    else if (format == PixmapFormat.ARGB4444)
      config = Bitmap.Config.ARGB_4444;
    else
      config = Bitmap.Config.ARGB_8888;
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The config is only a preference to the decoder, so the format returned below is read back
    // from the decoded bitmap instead.
    options.inPreferredConfig = config;
    InputStream in = null;
    Bitmap bitmap;
    try
    {
      in = this.assets.open(fileName);
      bitmap = BitmapFactory.decodeStream(in, null, options);
      // A RuntimeException thrown here is not an IOException, so it skips the catch and still
      // passes through the finally that closes the stream.
      if (bitmap == null)
        throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
    }
    catch (IOException e)
    {
      throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
    }
    finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (IOException e)
        {
        }
      }
    }
    PixmapFormat loadedFormat;
    // Any config other than RGB_565 or ARGB_4444, including a null one, is reported as ARGB8888.
    if (bitmap.getConfig() == Bitmap.Config.RGB_565)
      loadedFormat = PixmapFormat.RGB565;
    else if (bitmap.getConfig() == Bitmap.Config.ARGB_4444)
      loadedFormat = PixmapFormat.ARGB4444;
    else
      loadedFormat = PixmapFormat.ARGB8888;
    return new AndroidPixmap(bitmap, loadedFormat);
  }
}
