/*
 * Removes the current banner from the layout on the UI thread; showAd's task adds a new one.
 */
package com.mivator.a.touch;

class HideAdTask
  implements Runnable
{
  final GameActivity game;

  HideAdTask(GameActivity game)
  {
    this.game = game;
  }

  public void run()
  {
    this.game.layout.removeView(this.game.adView);
  }
}
