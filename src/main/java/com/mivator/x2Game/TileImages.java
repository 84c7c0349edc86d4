/*
 * Holds the game's shared images as static Pixmap fields and maps a tile value to its image. The
 * fields start as null, so each must be assigned before any drawing that needs it. tileForValue
 * reads the fields at call time, so it sees images assigned after loading.
 */
package com.mivator.x2Game;

import com.mivator.engine.Pixmap;

public class TileImages {
	/**
	 * Plain public static fields shared across the app; any code can replace an image by assigning
	 * to its field.
	 */
	public static Pixmap blankScreen;
	public static Pixmap exitBox;
	public static Pixmap play;
	public static Pixmap googlePlayButton;
	public static Pixmap logo;
	public static Pixmap settings;
	public static Pixmap googlePlayGames;
	public static Pixmap shareButton;
	public static Pixmap rateButton;
	public static Pixmap achievementsButton;
	public static Pixmap leaderboardButton;
	public static Pixmap off;
	public static Pixmap on;
	public static Pixmap menu;
	public static Pixmap loginButton;
	public static Pixmap logoutButton;
	public static Pixmap instructions;
	public static Pixmap instructionsButton;
	public static Pixmap likeButton;
	public static Pixmap animation;
	public static Pixmap gameField;
	public static Pixmap anime0;
	public static Pixmap anime1;
	public static Pixmap anime2;
	public static Pixmap anime3;
	public static Pixmap anime4;
	public static Pixmap anime5;
	public static Pixmap anime6;
	public static Pixmap anime7;
	public static Pixmap anime8;
	public static Pixmap bianco;
	public static Pixmap blueBox;
	public static Pixmap resumeButton;
	public static Pixmap restartButton;
	public static Pixmap exitButton;
	public static Pixmap gameOver;
	public static Pixmap pause;
	public static Pixmap homeButton;
	public static Pixmap checkBoxBlank;
	public static Pixmap checkBox;
	public static Pixmap start;
	/**
	 * Tile images for the powers of two from 2 up to 524288, the values tileForValue accepts.
	 */
	public static Pixmap tile2;
	public static Pixmap tile4;
	public static Pixmap tile8;
	public static Pixmap tile16;
	public static Pixmap tile32;
	public static Pixmap tile64;
	public static Pixmap tile128;
	public static Pixmap tile256;
	public static Pixmap tile512;
	public static Pixmap tile1024;
	public static Pixmap tile2048;
	public static Pixmap tile4096;
	public static Pixmap tile8192;
	public static Pixmap tile16384;
	public static Pixmap tile32768;
	public static Pixmap tile65536;
	public static Pixmap tile131072;
	public static Pixmap tile262144;
	public static Pixmap tile524288;
	public static Pixmap showAgain;
	public static Pixmap gameOverBox;
	public static Pixmap scoreGame;
	public static Pixmap crownIcon;
	
	/**
	 * Matches exact values: tileForValue(64) returns tile64, while a value that is not one of
	 * those powers of two, such as 3, 0 or 1048576, returns null. A listed value whose field was
	 * never assigned also returns null.
	 */
	public static Pixmap tileForValue(int value) {
		return( value==2 ? tile2 :
			value==4 ? tile4 :
				value==8 ? tile8 :
					value==16 ? tile16 :
						value==32 ? tile32 :
							value==64 ? tile64 :
								value==128 ? tile128 :
									value==256 ? tile256 :
										value==512 ? tile512 :
											value==1024 ? tile1024 :
												value==2048 ? tile2048 :
													value==4096 ? tile4096 :
														value==8192 ? tile8192 :
															value==16384 ? tile16384 :
																value==32768 ? tile32768 :
																	value==65536 ? tile65536 :
																		value==131072 ? tile131072 :
																			value==262144 ? tile262144 :
																				value==524288 ? tile524288 : null );
	}
}
