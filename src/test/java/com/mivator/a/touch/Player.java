package com.mivator.a.touch;

import android.view.MotionEvent;
import com.mivator.engine.Screen;
import com.mivator.x2Game.MainActivity;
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
    touch(MotionEvent.ACTION_DOWN, x, y);
    touch(MotionEvent.ACTION_UP, x, y);
    frame();
  }

  public void touch(int action, int x, int y)
  {
    MotionEvent event = MotionEvent.obtain(0L, 0L, action, x, y, 0);
    ((GameActivity)activity).gameView.dispatchTouchEvent(event);
    event.recycle();
  }

  public void back()
  {
    activity.onBackPressed();
    frame();
  }
}
