/*
 * Runs the main menu: it turns touch rectangles into taps on buttons and overlay panels, draws the
 * matching images each frame, and stores one animation flag in a file. update reads the pending
 * rectangles and changes the boolean panel flags, render draws from those same flags, and dispose
 * handles the back action by closing the topmost panel or asking to exit. Each branch comes in two
 * coordinate sets picked once in the constructor, layout 0 for low-memory devices and layout 1
 * otherwise. The animation flag is read once at construction and written back on every toggle. The
 * scores panel calls sign-in, leaderboard and achievement services on Game.
 */
package com.mivator.x2Game;

import android.graphics.Color;
import android.graphics.Paint;

import com.mivator.engine.Rectangle;
import com.mivator.engine.FileIO;
import com.mivator.engine.Game;
import com.mivator.engine.Graphics;
import com.mivator.engine.Screen;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;

public class MenuScreen extends Screen {
	private Graphics canvas;
	private Paint paint;
	/**
	 * Chosen once in the constructor and never changed. Hit tests in update and drawing positions
	 * in render branch on it and must be changed together.
	 */
	private int layout=0;
	private boolean transitioning;
	private boolean showingExitBox;
	private boolean busy;
	private boolean inactive;
	private boolean showingScores;
	private boolean showingSettings;
	private boolean leaderboardLoaded;
	private FileIO fileStore;
	private InputStream inputStream;
	private OutputStream outputStream;
	/**
	 * Holds 0 or 1. When it is 0, render shows the "on" pixmap, and when it is 1 the "off" pixmap.
	 * The value is persisted as decimal text in animation.txt.
	 */
	private int animationSetting;
	private boolean showingInstructions;

	
	public MenuScreen(Game game) {
		super(game);
		canvas=game.getGraphics();
		if(game.isLowMemoryDevice()){
			layout=0;
		}else{
			layout=1;
		}
		paint=new Paint();
		paint.setTypeface(game.getFont());
		paint.setTextSize(120);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		animationSetting=0;
		fileStore=game.getFileIO();
		try{
			// The flag file holds the decimal text written by saveAnimationFlag. If the file is
			// missing or unreadable, the exception is only printed and animationSetting stays 0.
			inputStream=new BufferedInputStream(fileStore.readFile("animation.txt"));
			if(inputStream.available()>0){
				// Reads at most four bytes, which holds the one-digit value saveAnimationFlag
				// writes. Any bytes the read leaves unfilled stay zero.
				byte[] data = new byte[4];
		        inputStream.read(data);
		        inputStream.close();
		        String result = new String(data);
				// NumberFormat parses the leading number and stops at the first character it
				// cannot use. For example, "1" followed by three zero characters parses to 1.
				animationSetting=NumberFormat.getInstance().parse(result).intValue();
			}
		}catch(IOException e){
			e.printStackTrace();
		}catch(ParseException e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void update(float deltaTime) {
		// Every pending rectangle is examined each frame, in list order, so several taps in one
		// frame can change several flags.
		List<Rectangle>rect_pressed=game.getRectangleSource().getRectangles();
		int length=rect_pressed.size();
		Rectangle tmp_event=null;
		
		for (int i=0;i<length;i++){
			tmp_event=rect_pressed.get(i);
			
			// Only events whose left field equals 1 are acted on. All other events are skipped.
			if(tmp_event.left==1){
				if(layout==0){
					
					if(!inactive){
						if(showingSettings==true){
							// The flag is set before the check on the next line, so the tap that
							// opens the instructions is not also tested against the like, share,
							// rate and animation buttons.
							if(isTouchInside(tmp_event,160,200,400,135)==true)showingInstructions=true;
							if(showingInstructions==false){
								if(isTouchInside(tmp_event,160,400,400,135)==true)game.showFallbackPage();
								if(isTouchInside(tmp_event,160,600,400,135)==true)game.shareApp();
								if(isTouchInside(tmp_event,160,800,400,135)==true)game.rateApp();
								// Each tap flips the flag between 0 and 1 and writes it straight
								// away, so the choice survives a restart of the screen.
								if(isTouchInside(tmp_event,500,1000,150,150)==true){
									if(animationSetting==0){
										animationSetting=1;
										saveAnimationFlag(animationSetting);
									}else{
										animationSetting=0;
										saveAnimationFlag(animationSetting);
									}
								}
							}
						}
						// Main-menu buttons respond only while no panel is open. The settings
						// block above has already run for this event, so the tap that opens
						// settings is not also tested against its buttons.
						if(transitioning==false&&busy==false&&inactive==false&&showingSettings==false&&showingScores==false){
							if(showingExitBox==true){
								if(isTouchInside(tmp_event,130,640,160,60)==true){ //YES
									System.gc();
									// Confirming exit ends the app by killing its own process, not
									// by finishing the screen.
									android.os.Process.killProcess(android.os.Process.myPid());
								}
								if(isTouchInside(tmp_event,430,640,160,60)==true){ //NO
									showingExitBox=false;					
								}
							}else{
								if(isTouchInside(tmp_event,50,530,720,235)==true){ //PLAY
									game.setScreen(new GameScreen(game)); //passage of game to GameScreen
								}
								if(isTouchInside(tmp_event,50,1020,150,150)==true){ //SCORES
									showingScores=true;
								}
								if(isTouchInside(tmp_event,535,1020,150,150)==true){ //SETTINGS
									showingSettings=true;
								}			
							}
						}
						// This block runs after the main-menu block, so the tap that opens the
						// scores panel is also tested against the panel's buttons. Their
						// rectangles do not overlap the scores button in either layout, so that
						// tap does nothing more.
						if(showingScores==true){
							// When signed in, the top slot signs out and two more slots open the
							// services. When signed out, only the top slot, which starts sign-in,
							// is live.
							if(game.isSignedIn()==true){
								if(isTouchInside(tmp_event,160,200,400,135)==true){ 
									game.signOut();
								}
								if(isTouchInside(tmp_event,160,400,400,135)==true)game.showLeaderboard(game.getGameActivity().getResources().getString(R.string.leaderboard));
								if(isTouchInside(tmp_event,160,600,400,135)==true)game.showAchievements();
							}else{
								if(isTouchInside(tmp_event,160,200,400,135)==true)game.startSignIn();
							}
						}
					}
				}else if(layout==1){
					
					// Same decision tree as layout 0, with larger coordinates. The two must stay
					// in step with render's layout 1 positions.
					if(!inactive){
						if(showingSettings==true){
							if(isTouchInside(tmp_event,240,300,600,200)==true)showingInstructions=true;
							if(showingInstructions==false){
								if(isTouchInside(tmp_event,240,600,600,200)==true)game.showFallbackPage();
								if(isTouchInside(tmp_event,240,900,600,200)==true)game.shareApp();
								if(isTouchInside(tmp_event,240,1200,600,200)==true)game.rateApp();
								if(isTouchInside(tmp_event,700,1500,300,300)==true){
									if(animationSetting==0){
										animationSetting=1;
										saveAnimationFlag(animationSetting);
									}else{
										animationSetting=0;
										saveAnimationFlag(animationSetting);
									}
								}
							}
						}
						if(transitioning==false&&busy==false&&inactive==false&&showingSettings==false&&showingScores==false){
							if(showingExitBox==true){
								if(isTouchInside(tmp_event,200,960,240,90)==true){ //YES
									System.gc();
									android.os.Process.killProcess(android.os.Process.myPid());

								}
								if(isTouchInside(tmp_event,640,960,240,90)==true){ //NO
									showingExitBox=false;
								}
							}else{
								if(isTouchInside(tmp_event,100,800,900,400)==true){ //PLAY
									game.setScreen(new GameScreen(game)); //passage of game to GameScreen
								}
								if(isTouchInside(tmp_event,50,1550,250,250)==true){ //SCORES
									showingScores=true;
								}
								if(isTouchInside(tmp_event,830,1550,250,250)==true){ //SETTINGS
									showingSettings=true;
								}			
							}
						}
						if(showingScores==true){
							if(game.isSignedIn()==true){
								if(isTouchInside(tmp_event,240,300,600,200)==true){
									game.signOut();
								}
								if(isTouchInside(tmp_event,240,600,600,200)==true)game.showLeaderboard(game.getGameActivity().getResources().getString(R.string.leaderboard));
								if(isTouchInside(tmp_event,240,900,600,200)==true)game.showAchievements();
							}else{
								if(isTouchInside(tmp_event,240,300,600,200)==true)game.startSignIn();
							}
						}
					}				
				}
			}
			
		}
		// Requests the leaderboard once, on the first frame where the player is signed in. The
		// flag is never reset in this screen, so signing out and back in does not request it
		// again.
		if(leaderboardLoaded==false&&game.isSignedIn()==true){
			game.loadLeaderboard(game.getGameActivity().getResources().getString(R.string.leaderboard));
			leaderboardLoaded=true;
		}
	} 

	@Override
	public void resume() {

	}

	@Override
	public void render(float deltaTime) {
		// The full background is drawn first each frame, covering the previous frame.
		canvas.drawPixmap(TileImages.blankScreen, 0, 0);
		if(layout==0){
			// The main menu is drawn only under the same no-panel condition that enables its
			// buttons in update.
			if(transitioning==false&&busy==false&&inactive==false&&showingSettings==false&&showingScores==false){
				canvas.drawPixmap(TileImages.play,0,530); //PLAY
				canvas.drawPixmap(TileImages.logo,160,50); //LOGO
				canvas.drawPixmap(TileImages.googlePlayButton,50,1020); //SOCIAL
				canvas.drawPixmap(TileImages.settings,535,1020); //SETTINGS
				// The exit prompt is drawn last, over the menu buttons it sits on.
				if(showingExitBox==true){canvas.drawPixmap(TileImages.exitBox,93,505);}
			}
			if(inactive==false){
				
				if(showingSettings==true){
					canvas.drawPixmap(TileImages.menu,0,0); //MENU
					canvas.drawPixmap(TileImages.instructionsButton,160,200); //INSTRUCTIONS
					canvas.drawPixmap(TileImages.likeButton,160,400); //LIKE
					canvas.drawPixmap(TileImages.shareButton,160,600); //SHARE
					canvas.drawPixmap(TileImages.rateButton,160,800); //RATE
					canvas.drawPixmap(TileImages.animation,50,1000); //ANIMATION
					if(animationSetting==0){
						canvas.drawPixmap(TileImages.on,500,1000); 
					}else{
						canvas.drawPixmap(TileImages.off,500,1000);
					}
					// The instructions are drawn over the whole settings panel drawn above in this
					// same frame, hiding it completely.
					if(showingInstructions==true) {
						canvas.drawPixmap(TileImages.blankScreen, 0, 0); 
						canvas.drawPixmap(TileImages.instructions, 0, 0 );
					}
				}
				if(showingScores==true){
					canvas.drawPixmap(TileImages.googlePlayGames,0,0); //BACKGROUND
					if(game.isSignedIn()==true){
						canvas.drawPixmap(TileImages.logoutButton,160,200); //LOGOUT
						canvas.drawPixmap(TileImages.leaderboardButton,160,400); //LEADERBOARD
						canvas.drawPixmap(TileImages.achievementsButton,160,600); //ACHIEVEMENTS
					}else{
						canvas.drawPixmap(TileImages.loginButton,160,200); //LOGIN
					}
				}
			}
		}else if(layout==1){
			if(transitioning==false&&busy==false&&inactive==false&&showingSettings==false&&showingScores==false){
				canvas.drawPixmap(TileImages.play,0,828); //PLAY
				canvas.drawPixmap(TileImages.logo,240,50); //LOGO
				canvas.drawPixmap(TileImages.googlePlayButton,50,1550); //SOCIAL
				canvas.drawPixmap(TileImages.settings,830,1550); //SETTINGS
				if(showingExitBox==true)canvas.drawPixmap(TileImages.exitBox,140,760);
			}
			if(inactive==false){
				
				if(showingSettings==true){
					canvas.drawPixmap(TileImages.menu,0,0); //MENU
					canvas.drawPixmap(TileImages.instructionsButton,240,300); //INSTRUCTIONS
					canvas.drawPixmap(TileImages.likeButton,240,600); //LIKE
					canvas.drawPixmap(TileImages.shareButton,240,900); //SHARE
					canvas.drawPixmap(TileImages.rateButton,240,1200); //RATE
					canvas.drawPixmap(TileImages.animation,50,1500); //ANIMATION
					if(animationSetting==0){
						canvas.drawPixmap(TileImages.on,700,1500); 
					}else{
						canvas.drawPixmap(TileImages.off,700,1500);
					}
					if(showingInstructions==true) {
						canvas.drawPixmap(TileImages.blankScreen, 0, 0); 
						canvas.drawPixmap(TileImages.instructions, 0, 0 );
					}
				}
				if(showingScores==true){
					canvas.drawPixmap(TileImages.googlePlayGames,0,0); //BACKGROUND
					if(game.isSignedIn()==true){
						canvas.drawPixmap(TileImages.logoutButton,240,300); //LOGOUT
						canvas.drawPixmap(TileImages.leaderboardButton,240,600); //LEADERBOARD
						canvas.drawPixmap(TileImages.achievementsButton,240,900); //ACHIEVEMENTS
					}else{
						canvas.drawPixmap(TileImages.loginButton,240,300); //LOGIN
					}
				}
				
			}
		}
		
	}

	@Override
	public void show() {

	
	}

	// back key: closes the open overlay, otherwise asks to exit
	@Override
	public void dispose() {
		// Closes one layer per call in this priority: web view, scores panel, settings panel, then
		// instructions. For example, with settings and instructions open, the first call closes
		// only the instructions and the second closes settings.
		if(game.isWebViewShown()==true){
			game.hideWebView();
		}else if(showingScores==true){
			showingScores=false;
		}else if(showingSettings==true&&showingInstructions==false){
			showingSettings=false;
		}else if(showingSettings==true&&showingInstructions==true){
			showingInstructions=false;
		}else{
			showingExitBox=true;
		}
	}

	@Override
	public void pause() {
	
	}


	/**
	 * Compares event.top against the horizontal span and event.width against the vertical span,
	 * with strict bounds so the edge pixels miss. For example, with (160, 200, 400, 135), a top of
	 * 300 and a width of 250 hit, because 160 < 300 < 559 and 200 < 250 < 334.
	 */
	private boolean isTouchInside(Rectangle event,int left,int top,int width,int height){
		if(event.top>left&&event.top<left+width-1&&event.width>top&&event.width<top+height-1){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Overwrites animation.txt with the decimal text of the setting, which the constructor reads
	 * back. The two println calls mark before and after the write, and an IOException is only
	 * printed.
	 */
	public void saveAnimationFlag(int setting){
		try {
			System.out.println("Prima di scrivere");
			outputStream=new BufferedOutputStream(fileStore.writeFile("animation.txt"));
			outputStream.write(Integer.toString(setting).getBytes());
			outputStream.close();
			System.out.println("Dopo scrittura");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
