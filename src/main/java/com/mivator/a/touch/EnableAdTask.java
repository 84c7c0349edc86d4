/*
 * Runs after the delay and sets the activity's adReady flag, which isAdReady then reports.
 */
package com.mivator.a.touch;

class EnableAdTask
  implements Runnable
{
  final DelayedFlagTask delayTask;

  EnableAdTask(DelayedFlagTask delayTask)
  {
    this.delayTask = delayTask;
  }

  public void run()
  {
    this.delayTask.game.adReady = true;
  }
}
