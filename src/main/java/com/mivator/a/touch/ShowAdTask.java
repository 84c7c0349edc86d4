package com.mivator.a.touch;

import android.widget.RelativeLayout;

class ShowAdTask
  implements Runnable
{
  final GameActivity game;

  ShowAdTask(GameActivity game)
  {
    this.game = game;
  }

  public void run()
  {
    // Builds a fresh ad view on every call and replaces the adView reference, anchored the same
    // way as in onCreate. A banner still shown (hideWebView shows one over it) leaves first.
    this.game.layout.removeView(this.game.adView);
    this.game.adView = new com.applovin.adview.b(this.game.adSdk, com.applovin.b.f.a, this.game.getGameActivity());
    this.game.adView.a();
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    this.game.layout.addView(this.game.adView, layoutParams);
  }
}
