/*
 * SurfaceView that runs the game loop on its own thread. Each pass updates and then renders the
 * activity's current screen, then stretches the shared frame bitmap over the surface. resume
 * starts a thread and pause stops and joins it, so the two calls must alternate.
 */
package com.mivator.a.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView
  implements Runnable
{
  private GameActivity game;
  private SurfaceHolder holder;
  /**
   * volatile so the loop thread sees the write from pause and exits.
   */
  private volatile boolean running = false;
  private Bitmap frame;
  private Thread thread = null;

  public GameView(GameActivity game, Bitmap frame)
  {
    super(game);
    this.game = game;
    this.frame = frame;
    this.holder = getHolder();
  }

  /**
   * thread is null until the first resume, so pause must follow a resume.
   */
  public void pause()
  {
    this.running = false;
    while (true)
    {
      try
      {
        this.thread.join();
        return;
      }
      catch (InterruptedException e)
      {
      }
    }
  }

  public void resume()
  {
    this.running = true;
    this.thread = new Thread(this);
    this.thread.start();
  }

  public void run()
  {
    Rect bounds = new Rect();
    long startTime = System.nanoTime();
    while (running)
    {
      // While the surface is invalid the loop spins without resetting startTime, so the first
      // delta after the surface returns is large and gets capped.
      if (!holder.getSurface().isValid())
        continue;
      // elapsed time in units of 10 ms, capped
      float deltaTime = (System.nanoTime() - startTime) / 1.0E7F;
      startTime = System.nanoTime();
      // A 16.7 ms frame gives 1.67; any gap over 31.5 ms counts as 3.15.
      if (deltaTime > 3.15D)
        deltaTime = 3.15F;
      game.getScreen().update(deltaTime);
      game.getScreen().render(deltaTime);
      Canvas canvas = holder.lockCanvas();
      canvas.getClipBounds(bounds);
      // A null source rect stretches the whole buffer to the clip bounds, ignoring aspect ratio.
      canvas.drawBitmap(this.frame, null, bounds, null);
      holder.unlockCanvasAndPost(canvas);
    }
  }
}
