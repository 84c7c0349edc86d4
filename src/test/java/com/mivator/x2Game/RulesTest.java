/*
 * Tests Board, Timeline and ObjectPool directly, with no activity running. Boards are built with a
 * null argument and filled with the GamePlay checkerboard, so each test starts with no matches and
 * sets only the cells it needs.
 */
package com.mivator.x2Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mivator.engine.ObjectPool;
import com.mivator.engine.Pixmap;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The game's rules: merging, the game-over scan, promotion, animation and pooling. */
public class RulesTest
{
  /** A board of 2 and 4 in turn (no matches) with the given cells, {row, column, level}, set. */
  private static Board board(int[]... cells)
  {
    Board board = new Board(null);
    GamePlay.checkerboard(board);
    for (int[] cell : cells)
      GamePlay.set(board, cell[0], cell[1], cell[2]);
    return board;
  }

  private static int level(Board board, int row, int column)
  {
    return board.getTiles()[row][column].getLevel();
  }

  @Test
  public void mergeAtScoresMatchingNeighboursAtACornerAnEdgeAndInside()
  {
    // At the corner, (0,0) has two neighbours, both eights, so 8 x 3 = 24. mergeAt leaves the
    // tapped tile at 8 and queues one new tile for each merged neighbour.
    Board corner = board(new int[] {0, 0, 8}, new int[] {0, 1, 8}, new int[] {1, 0, 8});
    assertEquals(24, corner.mergeAt(corner.getTiles()[0][0]));
    assertEquals(8, level(corner, 0, 0));
    assertTrue(level(corner, 0, 1) <= 4 && level(corner, 1, 0) <= 4);
    assertEquals(2, corner.getNewTiles().size());

    Board edge = board(new int[] {4, 2, 16}, new int[] {4, 1, 16}, new int[] {4, 3, 16}, new int[] {3, 2, 16});
    // On the edge, three matching neighbours plus the tapped tile give 16 x 4 = 64.
    assertEquals(64, edge.mergeAt(edge.getTiles()[4][2]));

    Board inside = board(new int[] {2, 2, 32}, new int[] {1, 2, 32}, new int[] {3, 2, 32}, new int[] {2, 1, 32},
      new int[] {2, 3, 32});
    // Inside, four matching neighbours plus the tapped tile give 32 x 5 = 160, and each neighbour
    // drops to 16 or below.
    assertEquals(160, inside.mergeAt(inside.getTiles()[2][2]));
    assertTrue(level(inside, 1, 2) <= 16 && level(inside, 3, 2) <= 16);

    Board none = board();
    // With no matching neighbour the score is 0 and nothing is queued.
    assertEquals(0, none.mergeAt(none.getTiles()[4][4]));
    assertEquals(0, none.getNewTiles().size());
  }

  @Test
  public void findLargestMergeRaisesTheFirstMatchingLevelToItsCountOrGivesZero()
  {
    assertEquals(0, board().findLargestMerge());
    // Two eights side by side: the first match the scan finds gives 8 squared, 64.
    assertEquals(64, board(new int[] {1, 1, 8}, new int[] {1, 2, 8}).findLargestMerge());
    // (3, 4) comes first in the scan: its one match gives 4^2, not the 4^3 of (4, 4).
    assertEquals(16, board(new int[] {4, 4, 4}).findLargestMerge());
  }

  @Test
  public void promoteTileLowersTheLevelAndQueuesANewTile()
  {
    Board board = board();
    // Repeated 40 times to cover the outcomes the assertions allow: 2 stays 2, 4 becomes 2 or 4,
    // and 16 becomes 4 or 8.
    for (int trial = 0; trial < 40; trial++)
    {
      board.getTiles()[0][0] = new Tile(0, 0, 2, 30, 325, null);
      board.promoteTile(board.getTiles()[0][0]);
      assertEquals(2, level(board, 0, 0));
      board.getTiles()[0][0] = new Tile(0, 0, 4, 30, 325, null);
      board.promoteTile(board.getTiles()[0][0]);
      assertTrue(Arrays.asList(2, 4).contains(level(board, 0, 0)));
      board.getTiles()[0][0] = new Tile(0, 0, 16, 30, 325, null);
      board.promoteTile(board.getTiles()[0][0]);
      assertTrue(Arrays.asList(4, 8).contains(level(board, 0, 0)));
      // The last queued tile has the new level and carries the 30 and 325 passed to the Tile
      // constructor, read back through getSize and getWeight.
      Tile queued = board.getNewTiles().get(board.getNewTiles().size() - 1);
      assertEquals(level(board, 0, 0), queued.getLevel());
      assertEquals(30, queued.getSize());
      assertEquals(325, queued.getWeight());
    }
  }

  @Test
  public void timelineAdvancesThroughItsFramesAndWrapsPastTheTotal()
  {
    Pixmap first = new Pixmap() {}, second = new Pixmap() {}, third = new Pixmap() {};
    Timeline timeline = new Timeline();
    timeline.addFrame(first, 100);
    timeline.addFrame(second, 100);
    timeline.addFrame(third, 50);
    // The frames span 0 to 100, 100 to 200 and 200 to 250, so 150 falls in the second frame and
    // 240 in the third.
    timeline.advance(150);
    assertSame(second, timeline.currentFrame());
    timeline.advance(90);
    assertSame(third, timeline.currentFrame());
    // 240 + 20 = 260 passes the total of 250 and wraps to 10, back in the first frame.
    timeline.advance(20);
    assertEquals(10, timeline.getElapsed());
    assertSame(first, timeline.currentFrame());
  }

  @Test
  public void objectPoolReusesFreedObjectsUpToItsSize()
  {
    ObjectPool<Object> pool = new ObjectPool<Object>(Object::new, 2);
    Object a = pool.obtain(), b = pool.obtain(), c = pool.obtain();
    // The pool holds two objects: once a and b are in it, freeing c drops c.
    pool.free(a);
    pool.free(b);
    pool.free(c);
    List<Object> again = Arrays.asList(pool.obtain(), pool.obtain(), pool.obtain());
    // obtain hands back the most recently freed object first, so b then a, and then builds a new
    // object.
    assertSame(b, again.get(0));
    assertSame(a, again.get(1));
    assertNotSame(c, again.get(2));
  }
}
