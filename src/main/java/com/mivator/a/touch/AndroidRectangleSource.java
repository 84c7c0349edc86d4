/*
 * Picks a touch listener by platform level, single-touch before API 5 (Eclair) and multi-touch
 * from then on, attaches it to the view with the frame-buffer scale factors, and hands the engine
 * whatever that listener's drainEvents returns.
 */
package com.mivator.a.touch;

import android.content.Context;
import android.os.Build;
import android.view.View;
import com.mivator.engine.Rectangle;
import com.mivator.engine.RectangleSource;

import java.util.List;

public class AndroidRectangleSource
  implements RectangleSource
{
  private TouchSource delegate;

  public AndroidRectangleSource(Context context, View view, float scaleX, float scaleY)
  {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)
    {
      this.delegate = new SingleTouchListener(view, scaleX, scaleY);
      return;
    }
    this.delegate = new MultiTouchListener(view, scaleX, scaleY);
  }

  public List<Rectangle> getRectangles()
  {
    return this.delegate.drainEvents();
  }
}
