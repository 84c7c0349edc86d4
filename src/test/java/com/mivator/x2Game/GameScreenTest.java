/*
 * Plays the game screen on the 720x1280 layout through taps, frames and the back key, then checks
 * state, score, saved files and frame pixels. Setup goes through GamePlay. start reaches a running
 * game. position overwrites the board with a checkerboard that has no matches, plus the tiles each
 * test picks. gameOver leaves no merge and waits out the second before the game ends.
 */
package com.mivator.x2Game;

import static com.mivator.x2Game.GamePlay.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import com.mivator.a.touch.Player;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/** The game screen on the low-memory layout. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest
{
  /**
   * Colours sampled from the frame buffer at fixed points, telling which panel, box state or tile
   * is drawn there.
   */
  static final int TICKED = 0x43A047, EMPTY = 0xEEEEEE, PAUSED = 0xECEFF1, NOTICE = 0xFF8A65,
    EXIT_BOX = 0xFFF59D, TILE_32 = 0xF8BBD0, ANIME_3 = 0xE57373;

  private final Player player = new Player();

  @Test
  public void readyScreenHidesTheAdTogglesTheBoxAndStartStartsTheGame() throws Exception
  {
    player.tap(PLAY_X, PLAY_Y);
    GameScreen game = (GameScreen)player.screen();
    assertFalse(player.showsBanner());
    // Each tap toggles the box at (110, 950), so three taps leave it ticked. A ticked box is what
    // makes the game write 1 to instruction.txt once it starts.
    player.tap(110, 950);
    assertTrue(player.shows(65, 905, TICKED));
    player.tap(110, 950);
    assertTrue(player.shows(65, 905, EMPTY));
    player.tap(110, 950);
    player.tap(START_X, START_Y);
    // START only asks for the game to begin: the state stays Ready until the next update.
    assertEquals(GameState.Ready, game.state);
    player.frame();
    assertEquals(GameState.Running, game.state);
    assertEquals("1", read(player, "instruction.txt"));
    player.back();
    // Because instruction.txt now holds 1, a new game started from the paused panel skips the
    // ready screen and runs at once.
    player.tap(360, 667);
    assertNotSame(game, player.screen());
    assertEquals(GameState.Running, ((GameScreen)player.screen()).state);
  }

  @Test
  public void aTapMergesMatchingNeighboursAndScoresThem() throws Exception
  {
    GameScreen game = start(player);
    // Eights sit at (2,2), (2,3) and (1,2). (0,0) is a 2 whose neighbours are all 4s, so tapping
    // it merges nothing and keeps the same Tile object.
    Board board = position(player, 2, 2, 8, 2, 3, 8, 1, 2, 8);
    Tile lone = board.getTiles()[0][0];
    tapTile(player, 0, 0);
    assertSame(lone, board.getTiles()[0][0]);
    assertEquals(0L, get(game, "score"));

    tapTile(player, 2, 2);
    // Three eights score 8 + 8 + 8 = 24. The tapped tile becomes 16, and each merged neighbour is
    // replaced by a tile of at most 4.
    assertEquals(24L, get(game, "score"));
    assertEquals(16, board.getTiles()[2][2].getLevel());
    assertTrue(board.getTiles()[2][3].getLevel() <= 4);
    assertTrue(board.getTiles()[1][2].getLevel() <= 4);
  }

  @Test
  public void mergingTwoTopTilesKeepsTheTopValue() throws Exception
  {
    GameScreen game = start(player);
    Board board = position(player, 2, 2, 524288, 2, 3, 524288);
    tapTile(player, 2, 2);
    // Two top tiles score 2 x 524288, yet the result stays 524288 with that level's own image
    // instead of doubling.
    assertEquals(2L * 524288, get(game, "score"));
    assertEquals(524288, board.getTiles()[2][2].getLevel());
    assertSame(TileImages.tile524288, board.getTiles()[2][2].getImage());
  }

  @Test
  public void theMergeAnimationIgnoresTapsUntilItsLastFrame() throws Exception
  {
    GameScreen game = start(player);
    position(player, 2, 2, 8, 2, 3, 8, 0, 0, 4);
    // Merging the two eights starts an animation, and by frame 8 ANIME_3 is drawn over the tapped
    // area.
    tapTile(player, 2, 2);
    for (int frame = 2; frame <= 8; frame++)
      player.frame();
    assertTrue(player.shows(300, 595, ANIME_3));
    for (int frame = 9; frame <= 16; frame++)
      player.frame();
    // (0,0) and its neighbours (0,1) and (1,0) are all fours. The first tap after sixteen frames
    // still leaves the score at 16 from the eights. The second tap adds 4 + 4 + 4 = 12, for 28.
    tapTile(player, 0, 0);
    assertEquals(16L, get(game, "score"));
    tapTile(player, 0, 0);
    assertEquals(28L, get(game, "score"));
  }

  @Test
  public void withAnimationsOffTapsMergeAtOnceAndTheBoardIsRedrawnEveryFrame() throws Exception
  {
    // Writing 1 to animation.txt turns animations off, the same value the settings switch writes.
    write(player, "animation.txt", "1");
    GameScreen game = start(player);
    Board board = position(player, 2, 2, 8, 2, 3, 8, 0, 0, 4);
    tapTile(player, 2, 2);
    tapTile(player, 0, 0);
    // Both merges apply at once: 16 from the eights plus 12 from the fours.
    assertEquals(28L, get(game, "score"));
    set(board, 4, 4, 32);
    // The 32 placed at (4,4) starts at 30 + 132 x 4 = 558 and 325 + 132 x 4 = 853. It shows after
    // one frame even though no merge touched it.
    player.frame();
    assertTrue(player.shows(563, 858, TILE_32));
  }

  @Test
  public void gameOverCountsTheGameOnceKeepsTheBestScoreAndShowsTheInterstitial() throws Exception
  {
    // The stored best of 10 is below this game's 24, so the file has to be raised to 24.
    write(player, "score.txt", "10");
    write(player, "animation.txt", "1");
    GameScreen game = start(player);
    Board board = position(player, 2, 2, 8, 2, 3, 8, 1, 2, 8);
    tapTile(player, 2, 2);
    checkerboard(board);
    player.frame();
    // No merge is left on the board. The notice is drawn at once, but the game ends only a second
    // later on the main looper.
    assertTrue(player.shows(100, 515, NOTICE));
    // 999 ms is one short of the delay, so the state is still Running.
    ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
    player.frame();
    assertEquals(GameState.Running, game.state);
    ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
    player.frame();
    assertEquals(GameState.GameOver, game.state);
    // No ad stays ready once the game is over.
    assertFalse(player.activity.isAdReady());
    player.frame();
    player.frame();
    // The two further frames write the games-played count and the best score.
    assertEquals("1", read(player, "gamesPlayed.txt"));
    assertEquals("24", read(player, "score.txt"));
    assertTrue(ShadowDialog.getLatestDialog().isShowing());

    // This plays a second game, whose score of 0 leaves the best at 24 while the count rises to 2.
    player.tap(360, 897);
    start(player);
    gameOver(player);
    assertEquals("2", read(player, "gamesPlayed.txt"));
    assertEquals("24", read(player, "score.txt"));
    // (360, 697) on the game-over panel goes back to the menu.
    player.tap(360, 697);
    assertTrue(player.screen() instanceof MenuScreen);
  }

  @Test
  public void gameOverExitAsksFirstAndBackReturnsToTheMenu() throws Exception
  {
    start(player);
    gameOver(player);
    // Exit on the game-over panel opens a confirm box: (510, 670) dismisses it and (210, 670)
    // kills the process.
    player.tap(360, 1097);
    assertTrue(player.shows(103, 540, EXIT_BOX));
    player.tap(510, 670);
    assertFalse(player.shows(103, 540, EXIT_BOX));
    player.back();
    assertTrue(player.screen() instanceof MenuScreen);

    start(player);
    gameOver(player);
    player.tap(360, 1097);
    // This uses press rather than tap because nothing renders once the process is killed.
    player.press(210, 670);
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
  }

  @Test
  public void bestScoreComesFromTheScoreFileOrIsZero() throws Exception
  {
    // With no score.txt the best is 0. After 1234 is written, the next game reads it when that
    // game is created.
    assertEquals(0L, get(start(player), "highScore"));
    write(player, "score.txt", "1234");
    player.back();
    player.tap(360, 667);
    player.tap(START_X, START_Y);
    assertEquals(1234L, get((GameScreen)player.screen(), "highScore"));
  }

  @Test
  public void backAndTheActivityLifecyclePauseAndResumeARunningGame() throws Exception
  {
    GameScreen game = start(player);
    assertFalse(player.showsBanner());
    // Back pauses a running game and brings the banner back. A second back resumes the game and
    // hides the banner, and the activity's pause and resume do the same.
    player.back();
    assertEquals(GameState.Paused, game.state);
    assertTrue(player.shows(10, 600, PAUSED));
    assertTrue(player.showsBanner());
    player.back();
    assertEquals(GameState.Running, game.state);
    assertFalse(player.showsBanner());
    player.controller.pause();
    assertEquals(GameState.Paused, game.state);
    player.controller.resume();
    assertEquals(GameState.Running, game.state);
  }

  @Test
  public void pausedPanelButtonsAndBackOnTheReadyScreen() throws Exception
  {
    GameScreen game = start(player);
    player.back();
    // On the paused panel, (360, 467) resumes, (360, 867) asks to exit, (360, 667) starts a new
    // game and (360, 267) goes to the menu.
    player.tap(360, 467);
    assertEquals(GameState.Running, game.state);
    player.back();
    player.tap(360, 867);
    assertTrue(player.shows(103, 540, EXIT_BOX));
    player.tap(510, 670);
    assertTrue(player.shows(103, 540, PAUSED));
    player.tap(360, 667);
    assertNotSame(game, player.screen());
    // With no instruction.txt the new game waits at Ready, and back from there returns to the
    // menu.
    assertEquals(GameState.Ready, ((GameScreen)player.screen()).state);
    player.back();
    assertTrue(player.screen() instanceof MenuScreen);
    start(player);
    player.back();
    player.tap(360, 267);
    assertTrue(player.screen() instanceof MenuScreen);
  }
}
