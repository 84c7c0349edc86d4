/*
 * Swaps the game for a web page on the UI thread: the plain client keeps page loads inside the
 * view, and the render thread is joined before gameView leaves the layout.
 */
package com.mivator.a.touch;

import android.webkit.WebViewClient;

class ShowWebViewTask
  implements Runnable
{
  final GameActivity game;

  ShowWebViewTask(GameActivity game)
  {
    this.game = game;
  }

  public void run()
  {
    this.game.webView.setWebViewClient(new WebViewClient());
    this.game.layout.addView(this.game.webView);
    this.game.gameView.pause();
    this.game.layout.removeView(this.game.gameView);
    this.game.webViewShown = true;
    this.game.webView.loadUrl("https://www.facebook.com/SampleStudio");
  }
}
