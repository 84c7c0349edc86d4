/*
 * Android activity that hosts the engine and implements Game. onCreate builds a fixed-size frame
 * buffer and sets up graphics, file IO, audio, touch input, the first screen, a web view and a
 * bottom ad banner around it. GameView's render thread then drives the current screen into that
 * buffer. View changes requested by the game are posted to the UI thread as small Runnable tasks
 * that read and write this class's package-visible fields, while leaderboard and achievement calls
 * go through the games API with f() as the client argument.
 */
package com.mivator.a.touch;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import com.mivator.engine.AudioSystem;
import com.mivator.engine.FileIO;
import com.mivator.engine.Game;
import com.mivator.engine.Graphics;
import com.mivator.engine.RectangleSource;
import com.mivator.engine.Screen;

public abstract class GameActivity extends com.google.a.a.a.a_2
  implements Game
{
  com.applovin.b.k adSdk;
  com.applovin.adview.b adView;
  /**
   * Set by EnableAdTask after showAdDelayed's delay and cleared by clearAdReady.
   */
  boolean adReady;
  /**
   * scoreLoaded and score are written by ScoreLoadedCallback when it gets a non-null score and are
   * read by getPlayerScore.
   */
  boolean scoreLoaded;
  Long score;
  private AudioSystem audio;
  private FileIO fileIO;
  private Graphics graphics;
  GameView gameView;
  RelativeLayout layout;
  private RectangleSource rectangles;
  private Screen screen;
  private Typeface typeface;
  /**
   * Set by ShowWebViewTask and cleared by hideWebView; it tells whether webView or gameView is in
   * the layout.
   */
  boolean webViewShown;
  WebView webView;
  private PowerManager.WakeLock wakeLock;

  public GameActivity() {
    this.score = 0L;
  }

  public void clearAdReady()
  {
    this.adReady = false;
  }

  public void showAdDelayed(int delayMillis)
  {
    // DelayedFlagTask builds its Handler inside run, and a Handler needs a looper thread, so the
    // task is started on the UI thread.
    runOnUiThread(new DelayedFlagTask(this, delayMillis));
  }

  public void setScreen(Screen newScreen)
  {
    // The null check comes before either screen is touched, so a rejected call leaves the current
    // screen in place.
    if (newScreen == null)
      throw new IllegalArgumentException("Screen must not be null");
    this.screen.resume();
    this.screen.show();
    newScreen.pause();
    newScreen.update(0.0F);
    this.screen = newScreen;
  }

  public void submitScore(String leaderboardId, long value)
  {
    com.google.android.gms.games.c.h.a(f(), leaderboardId, value);
  }

  public void showLeaderboard(String leaderboardId)
  {
    startActivityForResult(com.google.android.gms.games.c.h.a(f(), leaderboardId), 1);
  }

  public void unlockAchievement(String achievementId)
  {
    com.google.android.gms.games.c.g.a(f(), achievementId);
  }

  public RectangleSource getRectangleSource()
  {
    return this.rectangles;
  }

  /**
   * The callback runs asynchronously; score and scoreLoaded change only when it receives a non-null
   * score.
   */
  public void loadLeaderboard(String leaderboardId)
  {
    com.google.android.gms.games.c.h.a(f(), leaderboardId, 2, 0).a(new ScoreLoadedCallback(this));
  }

  public FileIO getFileIO()
  {
    return this.fileIO;
  }

  public Typeface getFont()
  {
    return this.typeface;
  }

  public Graphics getGraphics()
  {
    return this.graphics;
  }

  public boolean isLowMemoryDevice()
  {
    // getMemoryClass reports the per-app heap limit in megabytes, so a 64 MB limit counts as low
    // memory and 96 MB does not.
    ActivityManager activityManager = (ActivityManager)getSystemService("activity");
    return activityManager.getMemoryClass() < 70;
  }

  public void showFallbackPage()
  {
    System.out.println("LIKEGAME-1");
    // The view swap runs on the UI thread; the marker is only printed to standard output.
    runOnUiThread(new ShowWebViewTask(this));
  }

  public boolean isWebViewShown()
  {
    return this.webViewShown;
  }

  /**
   * Reverses ShowWebViewTask: it drops the web view, puts gameView back, starts a new render
   * thread and posts a fresh banner. It edits views directly, so it must be called on the UI
   * thread.
   */
  public void hideWebView()
  {
    this.webViewShown = false;
    this.webView.stopLoading();
    this.layout.removeView(this.webView);
    this.layout.addView(this.gameView);
    this.gameView.resume();
    showAd();
  }

  public GameActivity getGameActivity()
  {
    return this;
  }

  public void showAd()
  {
    runOnUiThread(new ShowAdTask(this));
  }

  public void hideAd()
  {
    runOnUiThread(new HideAdTask(this));
  }

  public boolean isAdReady()
  {
    return this.adReady;
  }

  public void shareApp()
  {
    String text = "\n It's really fun, you have to try it \n\n";
    text = text + "market://details?id=" + getPackageName() + "\n\n";
    Intent sendIntent = new Intent("android.intent.action.SEND");
    sendIntent.setType("text/plain");
    sendIntent.putExtra("android.intent.extra.TEXT", text);
    Intent chooser = Intent.createChooser(sendIntent, "Share with");
    startActivity(chooser);
  }

  public void rateApp()
  {
    Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
    Intent intent = new Intent("android.intent.action.VIEW", marketUri);
    // The store opens as its own document task and is not kept in history, so leaving it returns
    // to the game.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    try
    {
      startActivity(intent);
      return;
    }
    catch (ActivityNotFoundException e)
    {
      // Reached only when nothing handles market: links; this second start is not guarded, so a
      // failure here propagates.
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
    }
  }

  public void startSignIn()
  {
    runOnUiThread(new SignInTask(this));
  }

  public void signOut()
  {
    j_();
  }

  public boolean isSignedIn()
  {
    // Reads i_(), not the scoreLoaded field.
    return i_();
  }

  public void showAchievements()
  {
    startActivityForResult(com.google.android.gms.games.c.g.a(f()), 0);
  }

  /**
   * Returns 0 until ScoreLoadedCallback has stored a score.
   */
  public long getPlayerScore()
  {
    long result = 0L;
    if (this.scoreLoaded)
      result = this.score;
    return result;
  }

  public Screen getScreen()
  {
    return this.screen;
  }

  public void onCreate(Bundle savedInstanceState)
  {
    boolean portrait = true;
    // Window features must be requested before any content is added, so this stays ahead of
    // setContentView below.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    e().b(0);
    this.layout = new RelativeLayout(this);
    this.typeface = Typeface.createFromAsset(getAssets(), "ahronbd.ttf");
    com.applovin.b.k.a(this);
    this.adSdk = com.applovin.b.k.b(this);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Any orientation other than portrait, including an undefined one, picks the landscape sizes.
    if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
      portrait = false;
    // frame buffer size: smaller on low-memory devices
    int width;
    int height;
    if (isLowMemoryDevice())
    {
      width = portrait ? 720 : 1280;
      height = portrait ? 1280 : 720;
    }
    else
    {
      width = portrait ? 1080 : 1920;
      height = portrait ? 1920 : 1080;
    }
    // RGB_565 takes 2 bytes a pixel and has no alpha: 1080 by 1920 needs 4,147,200 bytes, and the
    // low-memory 720 by 1280 needs 1,843,200.
    Bitmap frameBuffer = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // Buffer pixels per display pixel, handed to the touch source; a 1080-wide buffer on a
    // 720-wide display gives 1.5.
    float scaleX = (float)width / displayMetrics.widthPixels;
    float scaleY = (float)height / displayMetrics.heightPixels;
    // gameView and graphics share frameBuffer: screens draw into it through graphics, and the
    // render thread stretches it onto the surface.
    this.gameView = new GameView(this, frameBuffer);
    this.graphics = new AndroidGraphics(getAssets(), frameBuffer);
    this.fileIO = new AndroidFileIO(this);
    this.audio = new AndroidAudio(this);
    this.rectangles = new AndroidRectangleSource(this, this.gameView, scaleX, scaleY);
    // Created after the subsystems, so getGraphics, getFileIO and getRectangleSource already
    // return non-null when the screen is built.
    this.screen = createScreen();
    this.webView = new WebView(this);
    // gameView is added first, so the banner added later sits at the bottom and draws over it.
    this.layout.addView(this.gameView);
    setContentView(this.layout);
    this.adView = new com.applovin.adview.b(this.adSdk, com.applovin.b.f.a, this);
    this.adView.a();
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    this.layout.addView(this.adView, layoutParams);
    // Acquired in onResume and released in onPause; wake locks are reference-counted by default,
    // so those two calls must stay paired.
    this.wakeLock = ((PowerManager)getSystemService("power")).newWakeLock(PowerManager.FULL_WAKE_LOCK, "MyGame");
  }

  public void onDestroy()
  {
    super.onDestroy();
  }

  public void onLowMemory()
  {
    super.onLowMemory();
  }

  public void onPause()
  {
    super.onPause();
    // gameView.pause joins the render thread, so no frame is drawn after this returns.
    this.wakeLock.release();
    this.gameView.pause();
    this.screen.resume();
    if (isFinishing())
      this.screen.show();
  }

  public void onResume()
  {
    super.onResume();
    // Each resume starts a new render thread, which relies on onPause having stopped the previous
    // one.
    this.wakeLock.acquire();
    this.screen.pause();
    this.gameView.resume();
  }

  public void onStart()
  {
    super.onStart();
  }

  protected void onStop()
  {
    super.onStop();
  }
}
