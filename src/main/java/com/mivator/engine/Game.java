/*
 * Services a Screen can call on its host, implemented by GameActivity: frame-buffer graphics,
 * files, font, touch rectangles, screen switching, ads, web view, sharing, rating, sign-in, scores
 * and achievements.
 */
package com.mivator.engine;

import android.graphics.Typeface;
import com.mivator.a.touch.GameActivity;

public abstract interface Game
{
  public abstract void clearAdReady();

  /**
   * Called once from onCreate, after the other services exist, to supply the first screen.
   */
  public abstract Screen createScreen();

  public abstract FileIO getFileIO();

  public abstract Typeface getFont();

  public abstract GameActivity getGameActivity();

  public abstract Graphics getGraphics();

  /**
   * Yields 0 until a leaderboard load has delivered a score.
   */
  public abstract long getPlayerScore();

  public abstract RectangleSource getRectangleSource();

  public abstract void hideAd();

  public abstract void hideWebView();

  public abstract boolean isAdReady();

  public abstract boolean isLowMemoryDevice();

  public abstract boolean isSignedIn();

  public abstract boolean isWebViewShown();

  public abstract void loadLeaderboard(String leaderboardId);

  public abstract void rateApp();

  public abstract void setScreen(Screen screen);

  public abstract void shareApp();

  public abstract void showAchievements();

  public abstract void showAd();

  /**
   * isAdReady turns true only after the given number of milliseconds.
   */
  public abstract void showAdDelayed(int delayMillis);

  public abstract void showFallbackPage();

  public abstract void showLeaderboard(String leaderboardId);

  public abstract void signOut();

  public abstract void startSignIn();

  public abstract void submitScore(String leaderboardId, long score);

  public abstract void unlockAchievement(String achievementId);
}
