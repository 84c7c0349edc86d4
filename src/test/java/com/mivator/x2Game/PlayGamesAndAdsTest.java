/*
 * Signs in through the Play Games panel, opens its pages and checks what game over submits and
 * unlocks, then where the banner goes. The games field is read from the activity, and its scores
 * map and achievements set are checked after each game over. Tests that write 1 to instruction.txt
 * skip the ready screen, so the restart tap at (360, 897) runs a game at once.
 */
package com.mivator.x2Game;

import static com.mivator.x2Game.GamePlay.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.google.android.gms.games.internal.c;
import com.mivator.a.touch.Player;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Play Games through its stand-in, and the ads, on the low-memory layout. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesAndAdsTest
{
  static final int LOGIN = 0xA5D6A7, LOGOUT = 0xEF9A9A, LEADERBOARD = 0xCE93D8, ACHIEVEMENTS = 0xB39DDB;
  /**
   * The key under which the submitted best score is expected in the scores map.
   */
  static final String BOARD = "leaderboard-best-score";

  private final Player player = new Player();
  private final c games = player.activity.f().a;

  /**
   * Opens the Play Games panel and taps its top row, which is login while signed out.
   */
  private void signIn()
  {
    player.tap(125, 1095);
    player.tap(360, 267);
  }

  @Test
  public void loginSignsInAndLogoutSignsOut() throws Exception
  {
    player.tap(125, 1095);
    assertTrue(player.shows(165, 205, LOGIN));
    // Once signed in, the top row turns into logout, and the leaderboard and achievements rows
    // appear below it.
    player.tap(360, 267);
    assertTrue(player.activity.isSignedIn());
    assertTrue(player.shows(165, 205, LOGOUT));
    assertTrue(player.shows(165, 405, LEADERBOARD));
    assertTrue(player.shows(165, 605, ACHIEVEMENTS));
    player.tap(360, 267);
    assertFalse(player.activity.isSignedIn());
    assertTrue(player.shows(165, 205, LOGIN));
  }

  @Test
  public void leaderboardAndAchievementsOpenTheirPages()
  {
    signIn();
    player.tap(360, 467);
    ShadowActivity.IntentForResult leaderboard = shadowOf(player.activity).getNextStartedActivityForResult();
    // The leaderboard uses request code 1 and achievements use 0. Each intent must match the one
    // the games field builds, compared by URI form.
    assertEquals(1, leaderboard.requestCode);
    assertEquals(games.a(BOARD).toUri(0), leaderboard.intent.toUri(0));
    player.tap(360, 667);
    ShadowActivity.IntentForResult achievements = shadowOf(player.activity).getNextStartedActivityForResult();
    assertEquals(0, achievements.requestCode);
    assertEquals(games.g().toUri(0), achievements.intent.toUri(0));
  }

  @Test
  public void theStoredScoreIsLoadedOnceSignedInAndBeatsALowerLocalBest() throws Exception
  {
    // Turning off the ready screen and the animations lets gameOver end the game without extra
    // taps.
    write(player, "instruction.txt", "1");
    write(player, "animation.txt", "1");
    signIn();
    // Right after sign-in, the player's stored score is 0.
    assertEquals(0L, player.activity.getPlayerScore());
    player.back();
    start(player);
    position(player, 2, 2, 8, 2, 3, 8);
    tapTile(player, 2, 2);
    gameOver(player);
    // The two eights score 16, and that is submitted as the best.
    assertEquals(Long.valueOf(16L), games.scores.get(BOARD));
    player.tap(360, 697);
    // Back on the menu, the player's stored score has become 16.
    assertEquals(16L, player.activity.getPlayerScore());

    write(player, "score.txt", "5");
    // The lower local best of 5 loses to the stored 16, and the file is rewritten to 16.
    assertEquals(16L, get(start(player), "highScore"));
    assertEquals("16", read(player, "score.txt"));
  }

  @Test
  public void gameOverSubmitsTheBestAndUnlocksAchievementsAtTheirThresholds() throws Exception
  {
    write(player, "instruction.txt", "1");
    signIn();
    player.back();
    // Each game over adds one to gamesPlayed.txt. Here 10 becomes 11 with a best of 14999: nothing
    // unlocks, yet 14999 is still submitted.
    write(player, "gamesPlayed.txt", "10");
    write(player, "score.txt", "14999");
    start(player);
    gameOver(player);
    assertEquals(Long.valueOf(14999L), games.scores.get(BOARD));
    assertTrue(games.achievements.isEmpty());

    write(player, "gamesPlayed.txt", "9");
    write(player, "score.txt", "15000");
    // 9 becomes 10 games with a best of 15000, which unlocks the beginner and master achievements.
    player.tap(360, 897);
    gameOver(player);
    assertEquals(new HashSet<String>(Arrays.asList("achievement-beginner", "achievement-master")), games.achievements);

    write(player, "gamesPlayed.txt", "49");
    // 49 becomes 50 games, which adds intermediate but not expert.
    player.tap(360, 897);
    gameOver(player);
    assertTrue(games.achievements.contains("achievement-intermediate"));
    assertFalse(games.achievements.contains("achievement-expert"));

    write(player, "gamesPlayed.txt", "99");
    write(player, "score.txt", "50000");
    // 99 becomes 100 games with a best of 50000, giving five achievements in all and submitting
    // 50000.
    player.tap(360, 897);
    gameOver(player);
    assertEquals(5, games.achievements.size());
    assertEquals(Long.valueOf(50000L), games.scores.get(BOARD));
  }

  @Test
  public void bannerLeavesForTheGameAndComesBackAtTheBottom()
  {
    ViewGroup layout = (ViewGroup)player.activity.findViewById(android.R.id.content);
    // At launch the banner is the frame's second child.
    View first = ((ViewGroup)layout.getChildAt(0)).getChildAt(1);
    assertTrue(player.showsBanner());
    player.tap(PLAY_X, PLAY_Y);
    // Starting a game removes the banner. Back builds a new one, added as the frame's last child
    // and aligned to the bottom of its parent.
    assertFalse(player.showsBanner());
    player.back();
    assertTrue(player.showsBanner());
    ViewGroup frame = (ViewGroup)layout.getChildAt(0);
    View banner = frame.getChildAt(frame.getChildCount() - 1);
    assertNotSame(first, banner);
    assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams)banner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
  }
}
