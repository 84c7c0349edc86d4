/*
 * Taps the menu, settings and Play Games panels at fixed frame pixels. It then checks the panel
 * colour drawn, the intents started, the web view and the animation file. Settings opens from
 * (610, 1095). Its rows run from (360, 267) downward in steps of 200: instructions, like, share
 * and rate, plus the animation switch. The back key closes one panel at a time before it asks to
 * exit.
 */
package com.mivator.x2Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.mivator.a.touch.Player;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The main menu, on the low-memory layout (720x1280) unless a test says otherwise. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
  /**
   * Colours sampled at fixed points, telling which panel or switch state is drawn.
   */
  static final int BLANK = 0xE3F2FD, PLAY = 0x81C784, SETTINGS = 0xFFF3E0, INSTRUCTIONS = 0xFFFDE7,
    PLAY_GAMES = 0xE8F5E9, ON = 0x66BB6A, OFF = 0xE57373, EXIT_BOX = 0xFFF59D;

  private final Player player = new Player();

  @Test
  public void playStartsAGame()
  {
    // This is the same point as PLAY_X, PLAY_Y in GamePlay.
    player.tap(360, 650);
    assertTrue(player.screen() instanceof GameScreen);
  }

  @Test
  public void instructionsOpenFromSettingsAndBackReturnsToSettings() throws Exception
  {
    player.tap(610, 1095);
    assertTrue(player.shows(10, 600, SETTINGS));
    player.tap(360, 267);
    assertTrue(player.shows(10, 600, INSTRUCTIONS));
    player.back();
    assertTrue(player.shows(10, 600, SETTINGS));
  }

  @Test
  public void likeShowsTheWebPageAndBackHidesIt()
  {
    // The frame is the first child of the content view, and the game view is the frame's first
    // child.
    ViewGroup frame = (ViewGroup)((ViewGroup)player.activity.findViewById(android.R.id.content)).getChildAt(0);
    View gameView = frame.getChildAt(0);
    player.tap(610, 1095);
    player.tap(360, 467);
    assertTrue(player.activity.isWebViewShown());
    // Like adds a web view as the frame's last child and takes the game view out while it shows.
    WebView webView = (WebView)frame.getChildAt(frame.getChildCount() - 1);
    assertEquals("https://www.facebook.com/SampleStudio", shadowOf(webView).getLastLoadedUrl());
    assertEquals(-1, frame.indexOfChild(gameView));
    // Back removes the web view, puts the game view back first and leaves two children, the second
    // being the banner.
    player.back();
    assertFalse(player.activity.isWebViewShown());
    assertEquals(-1, frame.indexOfChild(webView));
    assertEquals(0, frame.indexOfChild(gameView));
    assertEquals(2, frame.getChildCount());
    assertTrue(player.showsBanner());
    player.back();
    // Starting a game takes the banner out, so the game view is the frame's only child.
    player.tap(360, 650);
    assertEquals(1, frame.getChildCount());
  }


  @Test
  public void shareSendsTheStoreLinkThroughAChooser()
  {
    player.tap(610, 1095);
    player.tap(360, 667);
    // Share starts a chooser wrapping a plain-text send whose text carries this package's store
    // link.
    Intent chooser = shadowOf(player.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("market://details?id=com.mivator.x2Game"));
  }

  @Test
  public void rateOpensTheStoreAppOrElseItsWebPage()
  {
    player.tap(610, 1095);
    player.tap(360, 867);
    // Rate first starts a view intent on the market URI, which counts as started while activities
    // are not checked.
    Intent store = shadowOf(player.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals(Uri.parse("market://details?id=com.mivator.x2Game"), store.getData());

    Uri page = Uri.parse("http://play.google.com/store/apps/details?id=com.mivator.x2Game");
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "browser";
    browser.activityInfo.name = "Browser";
    // Only the web store page now resolves, and checkActivities makes starting an unresolved
    // intent fail, so rate falls back to the web page.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    player.tap(360, 867);
    assertEquals(page, shadowOf(player.activity).getNextStartedActivity().getData());
  }

  @Test
  public void animationSwitchFlipsSavesAndIsReadBackByTheNextMenu() throws Exception
  {
    player.tap(610, 1095);
    assertTrue(player.shows(505, 1005, ON));
    // The switch starts on. Each tap flips it and writes animation.txt: 1 for off, 0 for on.
    player.tap(575, 1075);
    assertEquals("1", GamePlay.read(player, "animation.txt"));
    assertTrue(player.shows(505, 1005, OFF));
    player.back();
    // Going into a game and back builds a new menu, and that menu reads the saved off state from
    // the file.
    player.tap(360, 650);
    player.back();
    player.tap(610, 1095);
    assertTrue(player.shows(505, 1005, OFF));
    player.tap(575, 1075);
    assertEquals("0", GamePlay.read(player, "animation.txt"));
    assertTrue(player.shows(505, 1005, ON));
  }

  @Test
  public void scoresOpensThePlayGamesPanel() throws Exception
  {
    player.tap(125, 1095);
    assertTrue(player.shows(10, 600, PLAY_GAMES));
  }

  @Test
  public void backClosesPanelsThenAsksToExit() throws Exception
  {
    player.tap(125, 1095);
    player.back();
    // Back on the Play Games panel returns to the blank menu.
    assertTrue(player.shows(10, 480, BLANK));
    player.tap(610, 1095);
    player.tap(360, 267);
    // It takes two backs to leave instructions: the first returns to settings, the second to the
    // menu.
    player.back();
    player.back();
    assertTrue(player.shows(360, 650, PLAY));
    // Back on the bare menu opens the exit box: (510, 670) cancels it and (210, 670) kills the
    // process.
    player.back();
    assertTrue(player.shows(103, 540, EXIT_BOX));
    player.tap(510, 670);
    assertTrue(player.shows(103, 540, PLAY));
    player.back();
    player.tap(210, 670);
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }

  @Test
  public void aTapOutsideEveryButtonChangesNothing() throws Exception
  {
    // The top corner holds no button, so the tap leaves the same screen, starts no intent and
    // writes no file.
    player.tap(700, 20);
    assertTrue(player.screen() instanceof MenuScreen);
    assertTrue(player.shows(10, 480, BLANK));
    assertNull(shadowOf(player.activity).getNextStartedActivity());
    assertFalse(new File(player.activity.getFilesDir(), "animation.txt").exists());
  }
}
