/*
 * Posted to the UI thread by showAdDelayed; run creates a Handler on that looper thread and
 * schedules EnableAdTask after delayMillis.
 */
package com.mivator.a.touch;

import android.os.Handler;

class DelayedFlagTask
  implements Runnable
{
  final GameActivity game;
  private final int delayMillis;

  DelayedFlagTask(GameActivity game, int delayMillis)
  {
    this.game = game;
    this.delayMillis = delayMillis;
  }

  public void run()
  {
    new Handler().postDelayed(new EnableAdTask(this), this.delayMillis);
  }
}
