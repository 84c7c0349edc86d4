/*
 * Sends touches through the game view's dispatchTouchEvent and reads what the activity's rectangle
 * source has queued. Each event becomes a Rectangle: left is 0 for down and 1 for up, top and
 * width hold x and y in frame pixels, and height holds the pointer id. Every fetch returns the
 * same list object. The next fetch empties that list, and later events reuse its rectangles.
 */
package com.mivator.a.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;
import com.mivator.engine.Rectangle;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TouchInputTest
{
  /** A 360x640 display under a 720x1280 frame: screen pixels count twice. */
  @Test
  @Config(qualifiers = "w360dp-h640dp-mdpi")
  public void aTapReachesTheScreenAsDownAndUpInFramePixelsAndTheListIsRecycled()
  {
    Player player = new Player();
    player.touch(MotionEvent.ACTION_DOWN, 100, 200);
    player.touch(MotionEvent.ACTION_UP, 101, 201);
    List<Rectangle> events = player.activity.getRectangleSource().getRectangles();
    assertEquals(2, events.size());
    Rectangle down = events.get(0), up = events.get(1);
    // The down at (100, 200) lands on a display half the frame's size, so its x and y are doubled
    // to 200 and 400.
    assertEquals(0, down.left);
    assertEquals(200, down.top);
    assertEquals(400, down.width);
    // The up at (101, 201) is doubled the same way, to 202 and 402.
    assertEquals(1, up.left);
    assertEquals(202, up.top);
    assertEquals(402, up.width);

    // A second fetch returns the same list, now empty, because the rectangles from the first fetch
    // have gone back to be reused.
    assertSame(events, player.activity.getRectangleSource().getRectangles());
    assertEquals(0, events.size());
    player.touch(MotionEvent.ACTION_DOWN, 10, 10);
    assertSame(events, player.activity.getRectangleSource().getRectangles());
    assertEquals(1, events.size());
    // The new down reuses the up rectangle, the last one given back, and stores 10, 10 doubled to
    // 20.
    assertSame(up, events.get(0));
    assertEquals(0, up.left);
    assertEquals(20, up.top);
  }

  /** Two fingers down, then the gesture is cancelled: each finger gets its own up event. */
  @Test
  public void aCancelledGestureLiftsEveryFinger()
  {
    Player player = new Player();
    player.touch(MotionEvent.ACTION_DOWN, 100, 200);
    // Pointer index 1 goes down as a second finger, which adds a down whose height is 1.
    twoFingers(player, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    twoFingers(player, MotionEvent.ACTION_CANCEL);
    List<Rectangle> events = player.activity.getRectangleSource().getRectangles();
    // The list holds the down, the pointer down, and then the cancel split into two ups (left 1),
    // one for each pointer id. The default display here matches the frame, so the second finger's
    // 300, 400 passes unscaled.
    assertEquals(4, events.size());
    Rectangle first = events.get(2), second = events.get(3);
    assertEquals(1, first.left);
    assertEquals(0, first.height);
    assertEquals(1, second.left);
    assertEquals(1, second.height);
    assertEquals(300, second.top);
    assertEquals(400, second.width);
  }

  /**
   * Builds one event with pointer ids 0 and 1 at (100, 200) and (300, 400) and dispatches it to
   * the game view.
   */
  private static void twoFingers(Player player, int action)
  {
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
    for (int i = 0; i < 2; i++)
    {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = 100 + 200 * i;
      coords[i].y = 200 + 200 * i;
    }
    MotionEvent event = MotionEvent.obtain(0L, 0L, action, 2, properties, coords, 0, 0, 1F, 1F, 0, 0, 0, 0);
    ((GameActivity)player.activity).gameView.dispatchTouchEvent(event);
    event.recycle();
  }
}
