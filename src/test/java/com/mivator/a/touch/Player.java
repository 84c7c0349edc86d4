package com.mivator.a.touch;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import com.mivator.engine.Screen;
import com.mivator.x2Game.MainActivity;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays MainActivity as a player does: launches it, runs frames as GameView.run does, taps the
 * game view and presses back. Taps are in frame pixels: the test display is as large as the frame.
 */
public class Player
{
  public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
  public final MainActivity activity = controller.setup().get();

  public Player()
  {
    frame();
  }

  public Screen screen()
  {
    return activity.getScreen();
  }

  public void frame()
  {
    screen().update(1.67F);
    screen().render(1.67F);
  }

  public void tap(int x, int y)
  {
    press(x, y);
    screen().render(1.67F);
  }

  /** A tap and the update that reads it, without the render (nothing renders once the process ends). */
  public void press(int x, int y)
  {
    touch(MotionEvent.ACTION_DOWN, x, y);
    touch(MotionEvent.ACTION_UP, x, y);
    screen().update(1.67F);
  }

  public void touch(int action, int x, int y)
  {
    MotionEvent event = MotionEvent.obtain(0L, 0L, action, x, y, 0);
    ((GameActivity)activity).gameView.dispatchTouchEvent(event);
    event.recycle();
  }

  /** Whether the frame buffer shows this colour (0xRRGGBB) at x, y, to the frame's 16-bit precision. */
  public boolean shows(int x, int y, int rgb) throws Exception
  {
    Field field = GameView.class.getDeclaredField("frame");
    field.setAccessible(true);
    int pixel = ((Bitmap)field.get(((GameActivity)activity).gameView)).getPixel(x, y);
    for (int shift = 0; shift < 24; shift += 8)
      if (Math.abs((pixel >> shift & 0xFF) - (rgb >> shift & 0xFF)) > 8)
        return false;
    return true;
  }

  public boolean showsBanner()
  {
    GameActivity game = activity;
    return game.layout.indexOfChild(game.adView) >= 0;
  }

  public void back()
  {
    activity.onBackPressed();
    frame();
  }
}
