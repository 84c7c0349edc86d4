/*
 * Holds a 5 by 5 grid of Tile objects and the rules that read and change it. fillBoard must run
 * first: it puts a random 2 or 4 in every cell, at a screen position chosen by device class, and
 * the other methods index neighbouring cells that must not be empty. mergeAt compares a tile with
 * its orthogonal neighbours and passes each equal one to promoteTile. promoteTile resets that
 * tile's level and records a replacement Tile in newTiles, which callers collect with getNewTiles
 * and reset with clearNewTiles. findLargestMerge scans the grid without changing it, and every
 * tile's getX() and getY() serve as its grid indices, so they must match its cell.
 */
package com.mivator.x2Game;

import com.mivator.engine.Game;

import java.util.ArrayList;
import java.util.Random;

public class Board {
	/**
	 * Indexed as tiles[x][y], both indices 0 to 4; fillBoard fills every cell, and the first index
	 * picks the screen row.
	 */
	private Tile[][] tiles = new Tile [5] [5];
	/**
	 * Replacement tiles built by promoteTile since the last clearNewTiles, in promotion order.
	 */
	private ArrayList<Tile> newTiles = new ArrayList<Tile>();
	private Game game;
	
	public Board(Game game) {
		this.game = game;
	}

	// Promotes every neighbour with t's level and returns the number of
	// matching tiles (t included) times t's level, or 0 if none match.
	public int mergeAt(Tile t) {
		// Starts at 1 to count t itself, so any match makes it at least 2.
		int numTiles = 1;

		// corner (0, 0)
		if (t.getX() == 0 && t.getY() == 0) {
			if (t.getLevel() == tiles[t.getX()][t.getY() + 1].getLevel()) {
				promoteTile(tiles[t.getX()][t.getY() + 1]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX() + 1][t.getY()].getLevel()) {
				promoteTile(tiles[t.getX() + 1][t.getY()]);
				numTiles++;
			}
			// Example: t at (0, 0) with level 4, tiles[0][1] at 4 and tiles[1][0] at 2 promotes
			// only tiles[0][1] and returns 2 * 4 = 8.
			if (numTiles > 1) {
				return numTiles * t.getLevel();
			}
			
			// corner (0, 4)
		} else if (t.getX() == 0 && t.getY() == 4) {
			if (t.getLevel() == tiles[t.getX()][t.getY() - 1].getLevel()) {
				promoteTile(tiles[t.getX()][t.getY() - 1]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX() + 1][t.getY()].getLevel()) {
				promoteTile(tiles[t.getX() + 1][t.getY()]);
				numTiles++;
			}
			if (numTiles > 1) {
				return numTiles * t.getLevel();
			}

			// edge x == 0
		} else if (t.getX() == 0 && (t.getY() > 0 && t.getY() < 4)) {
			if (t.getLevel() == tiles[t.getX()][t.getY() - 1].getLevel()) {
				promoteTile(tiles[t.getX()][t.getY() - 1]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX()][t.getY() + 1].getLevel()) {
				promoteTile(tiles[t.getX()][t.getY() + 1]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX() + 1][t.getY()].getLevel()) {
				promoteTile(tiles[t.getX() + 1][t.getY()]);
				numTiles++;
			}
			if (numTiles > 1) {
				return numTiles * t.getLevel();
			}

			// corner (4, 0)
		} else if (t.getX() == 4 && t.getY() == 0) {
			if (t.getLevel() == tiles[t.getX()][t.getY() + 1].getLevel()) {
				promoteTile(tiles[t.getX()][t.getY() + 1]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX() - 1][t.getY()].getLevel()) {
				promoteTile(tiles[t.getX() - 1][t.getY()]);
				numTiles++;
			}
			if (numTiles > 1) {
				return numTiles * t.getLevel();
			}

			// corner (4, 4)
		} else if (t.getX() == 4 && t.getY() == 4) {
			if (t.getLevel() == tiles[t.getX()][t.getY() - 1].getLevel()) {
				promoteTile(tiles[t.getX()][t.getY() - 1]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX() - 1][t.getY()].getLevel()) {
				promoteTile(tiles[t.getX() - 1][t.getY()]);
				numTiles++;
			}
			if (numTiles > 1) {
				return numTiles * t.getLevel();
			}

			// edge x == 4
		} else if (t.getX() == 4 && (t.getY() > 0 && t.getY() < 4)) {
			if (t.getLevel() == tiles[t.getX()][t.getY() - 1].getLevel()) {
				promoteTile(tiles[t.getX()][t.getY() - 1]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX()][t.getY() + 1].getLevel()) {
				promoteTile(tiles[t.getX()][t.getY() + 1]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX() - 1][t.getY()].getLevel()) {
				promoteTile(tiles[t.getX() - 1][t.getY()]);
				numTiles++;
			}
			if (numTiles > 1) {
				return numTiles * t.getLevel();
			}

			// edge y == 0
		} else if ((t.getX() > 0 && t.getX() < 4) && t.getY() == 0) {
			if (t.getLevel() == tiles[t.getX() - 1][t.getY()].getLevel()) {
				promoteTile(tiles[t.getX() - 1][t.getY()]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX()][t.getY() + 1].getLevel()) {
				promoteTile(tiles[t.getX()][t.getY() + 1]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX() + 1][t.getY()].getLevel()) {
				promoteTile(tiles[t.getX() + 1][t.getY()]);
				numTiles++;
			}
			if (numTiles > 1) {
				return numTiles * t.getLevel();
			}

			// edge y == 4
		} else if ((t.getX() > 0 && t.getX() < 4) && t.getY() == 4) {
			if (t.getLevel() == tiles[t.getX() - 1][t.getY()].getLevel()) {
				promoteTile(tiles[t.getX() - 1][t.getY()]);
				numTiles++; 
			}
			if (t.getLevel() == tiles[t.getX()][t.getY() - 1].getLevel()) {
				promoteTile(tiles[t.getX()][t.getY() - 1]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX() + 1][t.getY()].getLevel()) {
				promoteTile(tiles[t.getX() + 1][t.getY()]);
				numTiles++;
			}
			if (numTiles > 1) {
				return numTiles * t.getLevel();
			}

			// inner tile with four neighbours
		} else if ((t.getX() > 0 && t.getX() < 4) && (t.getY() > 0 && t.getY() < 4)) {
			// t itself is never passed to promoteTile, so its level stays fixed and each neighbour
			// is compared against the same value even after earlier neighbours change.
			if (t.getLevel() == tiles[t.getX() - 1][t.getY()].getLevel()) {
				promoteTile(tiles[t.getX() - 1][t.getY()]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX()][t.getY() - 1].getLevel()) {
				promoteTile(tiles[t.getX()][t.getY() - 1]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX() + 1][t.getY()].getLevel()) {
				promoteTile(tiles[t.getX() + 1][t.getY()]);
				numTiles++;
			}
			if (t.getLevel() == tiles[t.getX()][t.getY() + 1].getLevel()) {
				promoteTile(tiles[t.getX()][t.getY() + 1]);
				numTiles++;
			}
			if (numTiles > 1) {
				return numTiles * t.getLevel();
			}
		}

		// Reached when no neighbour matched or t lies outside the grid; nothing has been promoted
		// in either case.
		return 0;
	}

	/**
	 * Replaces every cell with a new Tile; newTiles is left untouched.
	 */
	public void fillBoard() {
		Random r = new Random();

		// Low-memory layout: the first tile is at (30, 325) and tiles are 132 pixels apart, so
		// tiles[2][3] gets 30 + 3 * 132 = 426 and 325 + 2 * 132 = 589.
		if (game.isLowMemoryDevice()) {
			int tempX = 30;
			int tempY = 325;
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 5; j++) {
					// Each cell has an equal chance of level 2 or 4.
					if (r.nextBoolean()) {
						tiles[i][j] = new Tile(i, j, 2, tempX, tempY, TileImages.tile2);
						tempX += 132;
					} else {
						tiles[i][j] = new Tile(i, j, 4, tempX, tempY, TileImages.tile4);
						tempX += 132;
					}
				}
				// After each inner loop the position moves down one row and back to the left edge,
				// so i selects the screen row and j the column.
				tempY += 132;
				tempX = 30;
			}
		} else {
			// Default layout: the first tile is at (40, 484) and tiles are 200 pixels apart, so
			// tiles[2][3] gets 640 and 884.
			int tempX = 40;
			int tempY = 484;
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 5; j++) {
					if (r.nextBoolean()) {
						tiles[i][j] = new Tile(i, j, 2, tempX, tempY, TileImages.tile2);
						tempX += 200;
					} else {
						tiles[i][j] = new Tile(i, j, 4, tempX, tempY, TileImages.tile4);
						tempX += 200;
					}
				}
				tempY += 200;
				tempX = 40;
			}
		}
	}
	
	/**
	 * Picks a new level for t from its current one, updates t's level and image in place, and
	 * appends a new Tile with that level at t's coordinates to newTiles. A fresh Random is created
	 * on every call.
	 */
	public void promoteTile(Tile t) {
		Random r = new Random();
		
		// Level 2 stays 2, but t is still re-imaged and a replacement is still recorded.
		if (t.getLevel() == 2) {
			t.setLevel(2);
			t.setImage(TileImages.tile2);
			newTiles.add(new Tile(t.getX(), t.getY(), 2, t.getSize(), t.getWeight(), TileImages.tile2));
		} else if (t.getLevel() == 4) {
			// Level 4 becomes 2 or stays 4 with equal chance.
			if (r.nextBoolean()) {
				t.setLevel(2);
				t.setImage(TileImages.tile2);
				newTiles.add(new Tile(t.getX(), t.getY(), 2, t.getSize(), t.getWeight(), TileImages.tile2));
			} else {
				t.setLevel(4);
				t.setImage(TileImages.tile4);
				newTiles.add(new Tile(t.getX(), t.getY(), 4, t.getSize(), t.getWeight(), TileImages.tile4));
			}
		} else {
			// Any other level is halved or quartered with equal chance, reading the level from the
			// grid cell at t's coordinates; 16 becomes 8 or 4. A result that tileForValue does not
			// list gives a null image.
			if (r.nextBoolean()) {
				int tempVal = tiles[t.getX()][t.getY()].getLevel() / 2;
				t.setLevel(tempVal);
				t.setImage(TileImages.tileForValue(tempVal));
				newTiles.add(new Tile(t.getX(), t.getY(), tempVal, t.getSize(), t.getWeight(), TileImages.tileForValue(tempVal)));
			} else {
				int tempVal = tiles[t.getX()][t.getY()].getLevel() / 4;
				t.setLevel(tempVal);
				t.setImage(TileImages.tileForValue(tempVal));
				newTiles.add(new Tile(t.getX(), t.getY(), tempVal, t.getSize(), t.getWeight(), TileImages.tileForValue(tempVal)));
			}
		}
	}

	/**
	 * Returns the grid array itself, so changes made through it change the board.
	 */
	public Tile[][] getTiles() {
		return tiles;
	}
	
	// For the first tile that has a neighbour of the same level, returns its
	// level raised to the number of matching tiles (itself included); else 0.
	public int findLargestMerge() {
		// Counts the current tile plus its matching neighbours, and is reset to 1 after each tile
		// that has none.
		int numTiles = 1;

		// Scans tiles[0][0], tiles[0][1] and so on row by row; the first tile with any match ends
		// the search.
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				// corner (0, 0)
				if (tiles[i][j].getX() == 0 && tiles[i][j].getY() == 0) {
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX()][tiles[i][j].getY() + 1].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX() + 1][tiles[i][j].getY()].getLevel()) {
						numTiles++;
					}
					if (numTiles > 1) {
						// Example: a tile of level 4 with two equal neighbours gives Math.pow(4,
						// 3) = 64.0, cast to 64.
						return (int)Math.pow(tiles[i][j].getLevel(), numTiles);
					}
					numTiles = 1;
					
					// corner (0, 4)
				} else if (tiles[i][j].getX() == 0 && tiles[i][j].getY() == 4) {
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX()][tiles[i][j].getY() - 1].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX() + 1][tiles[i][j].getY()].getLevel()) {
						numTiles++;
					}
					if (numTiles > 1) {
						return (int)Math.pow(tiles[i][j].getLevel(), numTiles);
					}
					numTiles = 1;

					// edge x == 0
				} else if (tiles[i][j].getX() == 0 && (tiles[i][j].getY() > 0 && tiles[i][j].getY() < 4)) {
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX()][tiles[i][j].getY() - 1].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX()][tiles[i][j].getY() + 1].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX() + 1][tiles[i][j].getY()].getLevel()) {
						numTiles++;
					}
					if (numTiles > 1) {
						return (int)Math.pow(tiles[i][j].getLevel(), numTiles);
					}
					numTiles = 1;

					// corner (4, 0)
				} else if (tiles[i][j].getX() == 4 && tiles[i][j].getY() == 0) {
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX()][tiles[i][j].getY() + 1].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX() - 1][tiles[i][j].getY()].getLevel()) {
						numTiles++;
					}
					if (numTiles > 1) {
						return (int)Math.pow(tiles[i][j].getLevel(), numTiles);
					}
					numTiles = 1;

					// corner (4, 4)
				} else if (tiles[i][j].getX() == 4 && tiles[i][j].getY() == 4) {
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX()][tiles[i][j].getY() - 1].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX() - 1][tiles[i][j].getY()].getLevel()) {
						numTiles++;
					}
					if (numTiles > 1) {
						return (int)Math.pow(tiles[i][j].getLevel(), numTiles);
					}
					numTiles = 1;

					// edge x == 4
				} else if (tiles[i][j].getX() == 4 && (tiles[i][j].getY() > 0 && tiles[i][j].getY() < 4)) {
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX()][tiles[i][j].getY() - 1].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX()][tiles[i][j].getY() + 1].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX() - 1][tiles[i][j].getY()].getLevel()) {
						numTiles++;
					}
					if (numTiles > 1) {
						return (int)Math.pow(tiles[i][j].getLevel(), numTiles);
					}
					numTiles = 1;

					// edge y == 0
				} else if ((tiles[i][j].getX() > 0 && tiles[i][j].getX() < 4) && tiles[i][j].getY() == 0) {
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX() - 1][tiles[i][j].getY()].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX()][tiles[i][j].getY() + 1].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX() + 1][tiles[i][j].getY()].getLevel()) {
						numTiles++;
					}
					if (numTiles > 1) {
						return (int)Math.pow(tiles[i][j].getLevel(), numTiles);
					}
					numTiles = 1;

					// edge y == 4
				} else if ((tiles[i][j].getX() > 0 && tiles[i][j].getX() < 4) && tiles[i][j].getY() == 4) {
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX() - 1][tiles[i][j].getY()].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX()][tiles[i][j].getY() - 1].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX() + 1][tiles[i][j].getY()].getLevel()) {
						numTiles++;
					}
					if (numTiles > 1) {
						return (int)Math.pow(tiles[i][j].getLevel(), numTiles);
					}
					numTiles = 1;

					// inner tile with four neighbours
				} else if ((tiles[i][j].getX() > 0 && tiles[i][j].getX() < 4) && (tiles[i][j].getY() > 0 && tiles[i][j].getY() < 4)) {
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX() - 1][tiles[i][j].getY()].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX()][tiles[i][j].getY() - 1].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX() + 1][tiles[i][j].getY()].getLevel()) {
						numTiles++;
					}
					if (tiles[i][j].getLevel() == tiles[tiles[i][j].getX()][tiles[i][j].getY() + 1].getLevel()) {
						numTiles++;
					}
					if (numTiles > 1) {
						return (int)Math.pow(tiles[i][j].getLevel(), numTiles);
					}
					numTiles = 1;
				}
			}
		}
		
		// No two orthogonal neighbours share a level.
		return 0;
	}

	/**
	 * Returns the list itself, not a copy; it grows with each promotion until clearNewTiles runs.
	 */
	public ArrayList<Tile> getNewTiles() {
		return newTiles;
	}
	
	public void clearNewTiles() {
		// Swaps in a new list rather than clearing the old one, so a list returned earlier by
		// getNewTiles still holds its tiles.
		newTiles = new ArrayList<Tile>();
	}
}
