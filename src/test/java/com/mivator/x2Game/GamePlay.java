package com.mivator.x2Game;

import com.mivator.a.touch.Player;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;

/** Game-screen steps for the low-memory layout: tiles at 30 + 132 * column, 325 + 132 * row. */
final class GamePlay
{
  static final int PLAY_X = 360, PLAY_Y = 650, START_X = 357, START_Y = 1126;

  /** PLAY on the menu, then START: the next update runs the game. */
  static GameScreen start(Player player)
  {
    player.tap(PLAY_X, PLAY_Y);
    player.tap(START_X, START_Y);
    player.frame();
    return (GameScreen)player.screen();
  }

  /** No tile left with a same-valued neighbour, and the ad a second later: the game is over. */
  static void gameOver(Player player) throws Exception
  {
    position(player);
    player.frame();
    ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    player.frame();
    player.frame();
  }

  static Object get(GameScreen screen, String name) throws Exception
  {
    Field field = GameScreen.class.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(screen);
  }

  static Board board(Player player) throws Exception
  {
    return (Board)get((GameScreen)player.screen(), "board");
  }

  static void set(Board board, int row, int column, int level)
  {
    board.getTiles()[row][column] = new Tile(row, column, level, 30 + 132 * column, 325 + 132 * row, TileImages.tileForValue(level));
  }

  /** 2 and 4 in turn: no tile has a same-valued neighbour. */
  static void checkerboard(Board board)
  {
    for (int row = 0; row < 5; row++)
      for (int column = 0; column < 5; column++)
        set(board, row, column, (row + column) % 2 == 0 ? 2 : 4);
  }

  /** The checkerboard with the given cells set, as triples of row, column and level. */
  static Board position(Player player, int... cells) throws Exception
  {
    Board board = board(player);
    checkerboard(board);
    for (int cell = 0; cell < cells.length; cell += 3)
      set(board, cells[cell], cells[cell + 1], cells[cell + 2]);
    return board;
  }

  static void tapTile(Player player, int row, int column)
  {
    player.tap(96 + 132 * column, 391 + 132 * row);
  }

  static void write(Player player, String file, String text) throws Exception
  {
    try (FileOutputStream out = new FileOutputStream(new File(player.activity.getFilesDir(), file)))
    {
      out.write(text.getBytes());
    }
  }

  static String read(Player player, String file) throws Exception
  {
    return new String(java.nio.file.Files.readAllBytes(new File(player.activity.getFilesDir(), file).toPath()));
  }
}
