/*
 * Loads every pixmap the menu and game screens draw into the static fields of TileImages, then
 * moves on to the menu. The first call to update does all the loading in one pass, choosing one of
 * two file sets from game.isLowMemoryDevice(), and ends by installing a new MenuScreen. Because
 * MenuScreen and the screens after it read these shared static fields while drawing, the fields
 * must be filled before the MenuScreen is built. The other lifecycle methods are empty, so this
 * screen has no drawing or cleanup of its own.
 */
package com.mivator.x2Game;

import com.mivator.engine.Game;
import com.mivator.engine.Graphics;
import com.mivator.engine.PixmapFormat;
import com.mivator.engine.Screen;

/**
 * A one-shot loading screen whose only work happens in update, which the engine calls through the
 * Screen contract.
 */
public class AssetLoaderScreen extends Screen {
	public AssetLoaderScreen(Game game) {
		super(game);
	}

	/**
	 * Loads the full asset set synchronously inside a single frame and then replaces itself. If a
	 * file cannot be loaded, whatever newPixmap does on failure happens here, before the menu
	 * exists.
	 */
	@Override
	public void update(float deltaTime) {
		// The Graphics object is the pixmap factory for every load below.
		Graphics g = game.getGraphics();
		
		// Both branches assign exactly the same TileImages fields in the same order and differ
		// only in file names: the true branch uses the names with an HD suffix. Any field added to
		// one branch must also be added to the other, or that field is left unset on one kind of
		// device.
		if(game.isLowMemoryDevice()) {
			
			// Every image is decoded as RGB565, a 16-bit format with no alpha channel, so
			// transparent areas in the source files are not kept.
			TileImages.blankScreen=g.newPixmap("blankScreenHD.png", PixmapFormat.RGB565);
			TileImages.exitBox=g.newPixmap("exitBoxHD.png", PixmapFormat.RGB565);
			TileImages.play=g.newPixmap("playHD.png", PixmapFormat.RGB565);
			TileImages.googlePlayButton=g.newPixmap("googlePlaybuttonHD.png", PixmapFormat.RGB565);
			TileImages.logo=g.newPixmap("logo1HD.png", PixmapFormat.RGB565);
			TileImages.settings=g.newPixmap("settingsHD.png", PixmapFormat.RGB565);
			TileImages.googlePlayGames=g.newPixmap("googlePlayGamesHD.png", PixmapFormat.RGB565);
			TileImages.shareButton=g.newPixmap("shareButtonHD.png", PixmapFormat.RGB565);
			TileImages.rateButton=g.newPixmap("rateButtonHD.png", PixmapFormat.RGB565);
			TileImages.achievementsButton=g.newPixmap("achievementsButtonHD.png", PixmapFormat.RGB565);
			TileImages.leaderboardButton=g.newPixmap("leaderboardButtonHD.png", PixmapFormat.RGB565);
			TileImages.off=g.newPixmap("offHD.png", PixmapFormat.RGB565);
			TileImages.on=g.newPixmap("onHD.png", PixmapFormat.RGB565);
			TileImages.menu=g.newPixmap("menuHD.png", PixmapFormat.RGB565);
			TileImages.loginButton=g.newPixmap("loginButtonHD.png", PixmapFormat.RGB565);
			TileImages.logoutButton=g.newPixmap("logoutButtonHD.png", PixmapFormat.RGB565); 
			TileImages.instructions=g.newPixmap("instructionsHD.png", PixmapFormat.RGB565);
			TileImages.instructionsButton=g.newPixmap("instructionsButtonHD.png", PixmapFormat.RGB565);
			TileImages.likeButton=g.newPixmap("likeButtonHD.png", PixmapFormat.RGB565);
			TileImages.animation=g.newPixmap("animationHD.png", PixmapFormat.RGB565);
			
			// The board background comes first, then the tile images keyed by tile value: powers
			// of two from 2 (2^1) up to 524288 (2^19), nineteen files in all.
			TileImages.gameField=g.newPixmap("gameField5HD.png", PixmapFormat.RGB565);
			TileImages.tile2=g.newPixmap("2HD.png", PixmapFormat.RGB565);
			TileImages.tile4=g.newPixmap("4HD.png", PixmapFormat.RGB565);
			TileImages.tile8=g.newPixmap("8HD.png", PixmapFormat.RGB565);
			TileImages.tile16=g.newPixmap("16HD.png", PixmapFormat.RGB565); 
			TileImages.tile32=g.newPixmap("32HD.png", PixmapFormat.RGB565);
			TileImages.tile64=g.newPixmap("64HD.png", PixmapFormat.RGB565);
			TileImages.tile128=g.newPixmap("128HD.png", PixmapFormat.RGB565); 
			TileImages.tile256=g.newPixmap("256HD.png", PixmapFormat.RGB565);								
			TileImages.tile512=g.newPixmap("512HD.png", PixmapFormat.RGB565);
			TileImages.tile1024=g.newPixmap("1024HD.png", PixmapFormat.RGB565);
			TileImages.tile2048=g.newPixmap("2048HD.png", PixmapFormat.RGB565);
			TileImages.tile4096=g.newPixmap("4096HD.png", PixmapFormat.RGB565);						
			TileImages.tile8192=g.newPixmap("8192HD.png", PixmapFormat.RGB565);
			TileImages.tile16384=g.newPixmap("16384HD.png", PixmapFormat.RGB565);
			TileImages.tile32768=g.newPixmap("32768HD.png", PixmapFormat.RGB565);
			TileImages.tile65536=g.newPixmap("65536HD.png", PixmapFormat.RGB565);
			TileImages.tile131072=g.newPixmap("131072HD.png", PixmapFormat.RGB565);
			TileImages.tile262144=g.newPixmap("262144HD.png", PixmapFormat.RGB565);
			TileImages.tile524288=g.newPixmap("524288HD.png", PixmapFormat.RGB565);
			
			// Nine numbered animation frames, anime0 through anime8, followed by the in-game
			// boxes, buttons and check boxes.
			TileImages.anime0=g.newPixmap("anime0HD.png", PixmapFormat.RGB565);
			TileImages.anime1=g.newPixmap("anime1HD.png", PixmapFormat.RGB565);
			TileImages.anime2=g.newPixmap("anime2HD.png", PixmapFormat.RGB565);
			TileImages.anime3=g.newPixmap("anime3HD.png", PixmapFormat.RGB565);
			TileImages.anime4=g.newPixmap("anime4HD.png", PixmapFormat.RGB565);
			TileImages.anime5=g.newPixmap("anime5HD.png", PixmapFormat.RGB565);
			TileImages.anime6=g.newPixmap("anime6HD.png", PixmapFormat.RGB565);
			TileImages.anime7=g.newPixmap("anime7HD.png", PixmapFormat.RGB565);
			TileImages.anime8=g.newPixmap("anime8HD.png", PixmapFormat.RGB565);
			TileImages.bianco=g.newPixmap("biancoHD.png", PixmapFormat.RGB565); 
			TileImages.blueBox=g.newPixmap("blueBoxHD.png", PixmapFormat.RGB565);
			TileImages.resumeButton=g.newPixmap("resumeButtonHD.png", PixmapFormat.RGB565);
			TileImages.restartButton=g.newPixmap("restartButtonHD.png", PixmapFormat.RGB565);
			TileImages.exitButton=g.newPixmap("exitButtonHD.png", PixmapFormat.RGB565);
			TileImages.gameOver=g.newPixmap("gameOverHD.png", PixmapFormat.RGB565);
			TileImages.pause=g.newPixmap("pauseHD.png", PixmapFormat.RGB565);
			TileImages.homeButton=g.newPixmap("homeButtonHD.png", PixmapFormat.RGB565); 
			TileImages.checkBoxBlank=g.newPixmap("checkBoxBlank1HD.png", PixmapFormat.RGB565); 
			TileImages.checkBox=g.newPixmap("checkBox1HD.png", PixmapFormat.RGB565);

			// The last group is the start, show-again, game-over, score and crown images. Like
			// every other group, it must be loaded before any screen draws it.
			TileImages.start=g.newPixmap("startHD.png", PixmapFormat.RGB565);
			TileImages.showAgain=g.newPixmap("showagainHD.png", PixmapFormat.RGB565);
			TileImages.gameOverBox=g.newPixmap("gameOverBoxHD.png", PixmapFormat.RGB565);
			TileImages.scoreGame=g.newPixmap("scoreGameHD.png", PixmapFormat.RGB565);
			TileImages.crownIcon=g.newPixmap("crownIconHD.png", PixmapFormat.RGB565);			

		}else {
			// This branch runs when isLowMemoryDevice() is false and loads the same fields from
			// the file names without the HD suffix.
			TileImages.blankScreen=g.newPixmap("blankScreen.png", PixmapFormat.RGB565);
			TileImages.exitBox=g.newPixmap("exitBox.png", PixmapFormat.RGB565);
			TileImages.play=g.newPixmap("play.png", PixmapFormat.RGB565);
			TileImages.googlePlayButton=g.newPixmap("googlePlaybutton.png", PixmapFormat.RGB565);
			TileImages.logo=g.newPixmap("logo1.png", PixmapFormat.RGB565);
			TileImages.settings=g.newPixmap("settings.png", PixmapFormat.RGB565);
			TileImages.googlePlayGames=g.newPixmap("googlePlayGames.png", PixmapFormat.RGB565);
			TileImages.shareButton=g.newPixmap("shareButton.png", PixmapFormat.RGB565);
			TileImages.rateButton=g.newPixmap("rateButton.png", PixmapFormat.RGB565);
			TileImages.achievementsButton=g.newPixmap("achievementsButton.png", PixmapFormat.RGB565);
			TileImages.leaderboardButton=g.newPixmap("leaderboardButton.png", PixmapFormat.RGB565);
			TileImages.off=g.newPixmap("off.png", PixmapFormat.RGB565);
			TileImages.on=g.newPixmap("on.png", PixmapFormat.RGB565);
			TileImages.menu=g.newPixmap("menu.png", PixmapFormat.RGB565);
			TileImages.loginButton=g.newPixmap("loginButton.png", PixmapFormat.RGB565);
			TileImages.logoutButton=g.newPixmap("logoutButton.png", PixmapFormat.RGB565); 
			TileImages.instructions=g.newPixmap("instructions.png", PixmapFormat.RGB565);
			TileImages.instructionsButton=g.newPixmap("instructionsButton.png", PixmapFormat.RGB565);
			TileImages.likeButton=g.newPixmap("likeButton.png", PixmapFormat.RGB565);
			TileImages.animation=g.newPixmap("animation.png", PixmapFormat.RGB565);
			
			// The tile images follow the same 2 to 524288 sequence as in the other branch. Tile
			// code looks up each value's image in these fields.
			TileImages.gameField=g.newPixmap("gameField5.png", PixmapFormat.RGB565); 
			TileImages.tile2=g.newPixmap("2.png", PixmapFormat.RGB565);
			TileImages.tile4=g.newPixmap("4.png", PixmapFormat.RGB565);
			TileImages.tile8=g.newPixmap("8.png", PixmapFormat.RGB565);
			TileImages.tile16=g.newPixmap("16.png", PixmapFormat.RGB565); 
			TileImages.tile32=g.newPixmap("32.png", PixmapFormat.RGB565);
			TileImages.tile64=g.newPixmap("64.png", PixmapFormat.RGB565);
			TileImages.tile128=g.newPixmap("128.png", PixmapFormat.RGB565); 
			TileImages.tile256=g.newPixmap("256.png", PixmapFormat.RGB565);								
			TileImages.tile512=g.newPixmap("512.png", PixmapFormat.RGB565);
			TileImages.tile1024=g.newPixmap("1024.png", PixmapFormat.RGB565);
			TileImages.tile2048=g.newPixmap("2048.png", PixmapFormat.RGB565);
			TileImages.tile4096=g.newPixmap("4096.png", PixmapFormat.RGB565);						
			TileImages.tile8192=g.newPixmap("8192.png", PixmapFormat.RGB565);
			TileImages.tile16384=g.newPixmap("16384.png", PixmapFormat.RGB565);
			TileImages.tile32768=g.newPixmap("32768.png", PixmapFormat.RGB565);
			TileImages.tile65536=g.newPixmap("65536.png", PixmapFormat.RGB565);
			TileImages.tile131072=g.newPixmap("131072.png", PixmapFormat.RGB565);
			TileImages.tile262144=g.newPixmap("262144.png", PixmapFormat.RGB565);
			TileImages.tile524288=g.newPixmap("524288.png", PixmapFormat.RGB565);
			
			TileImages.anime0=g.newPixmap("anime0.png", PixmapFormat.RGB565);
			TileImages.anime1=g.newPixmap("anime1.png", PixmapFormat.RGB565);
			TileImages.anime2=g.newPixmap("anime2.png", PixmapFormat.RGB565);
			TileImages.anime3=g.newPixmap("anime3.png", PixmapFormat.RGB565);
			TileImages.anime4=g.newPixmap("anime4.png", PixmapFormat.RGB565);
			TileImages.anime5=g.newPixmap("anime5.png", PixmapFormat.RGB565);
			TileImages.anime6=g.newPixmap("anime6.png", PixmapFormat.RGB565);
			TileImages.anime7=g.newPixmap("anime7.png", PixmapFormat.RGB565);
			TileImages.anime8=g.newPixmap("anime8.png", PixmapFormat.RGB565);
			TileImages.bianco=g.newPixmap("bianco.png", PixmapFormat.RGB565); 
			TileImages.blueBox=g.newPixmap("blueBox.png", PixmapFormat.RGB565);
			TileImages.resumeButton=g.newPixmap("resumeButton.png", PixmapFormat.RGB565);
			TileImages.restartButton=g.newPixmap("restartButton.png", PixmapFormat.RGB565);
			TileImages.exitButton=g.newPixmap("exitButton.png", PixmapFormat.RGB565);
			TileImages.gameOver=g.newPixmap("gameOver.png", PixmapFormat.RGB565);
			TileImages.pause=g.newPixmap("pause.png", PixmapFormat.RGB565);
			TileImages.homeButton=g.newPixmap("homeButton.png", PixmapFormat.RGB565); 
			TileImages.checkBoxBlank=g.newPixmap("checkBoxBlank1.png", PixmapFormat.RGB565); 
			TileImages.checkBox=g.newPixmap("checkBox1.png", PixmapFormat.RGB565);

			TileImages.start=g.newPixmap("start.png", PixmapFormat.RGB565);
			TileImages.showAgain=g.newPixmap("showagain.png", PixmapFormat.RGB565);
			TileImages.gameOverBox=g.newPixmap("gameOverBox.png", PixmapFormat.RGB565);
			TileImages.scoreGame=g.newPixmap("scoreGame.png", PixmapFormat.RGB565);
			TileImages.crownIcon=g.newPixmap("crownIcon.png", PixmapFormat.RGB565);
			
			
		}
		// The hand-off runs only after both branches have finished assigning fields, so the new
		// MenuScreen's render can use any TileImages field. Each new call to update would reload
		// everything, so control must move to the menu here.
		game.setScreen(new MenuScreen(game));

	}
	

	/**
	 * There is no loading state to save or restore, so pause and resume do nothing.
	 */
	@Override
	public void pause() {}

	@Override
	public void resume() {}

	/**
	 * Empty: nothing is drawn while the assets load, because the loading finishes within the first
	 * update.
	 */
	@Override
	public void render(float deltaTime) {
	

	}

	@Override
	public void show() {
	
	}

	/**
	 * Nothing to release here. The loaded pixmaps stay referenced by TileImages for the rest of
	 * the program.
	 */
	@Override
	public void dispose() {}
	



}
