/*
 * Runs one session of a 5×5 tap-to-merge tile game, moving through Ready, Running, Paused and
 * GameOver in the state field. update() reads the frame's touch rectangles and hands them to the
 * input handler for the current state, while render() calls the matching draw method. The merge
 * animation spans both: updateGame turns input off and advances tileAnimator, and drawRunning
 * detects the last frame and turns input back on. The constructor loads the saved best score, the
 * instructions choice, the animation setting and the games-played count from small text files, and
 * handleGameOverInput writes the count and any new best back. Restart swaps in a fresh instance,
 * and release() drops references on the way to the menu or out of the process.
 */
package com.mivator.x2Game;

import android.graphics.Color;
import android.graphics.Paint;

import com.mivator.engine.FileIO;
import com.mivator.engine.Game;
import com.mivator.engine.Graphics;
import com.mivator.engine.Pixmap;
import com.mivator.engine.Rectangle;
import com.mivator.engine.Screen;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;

public class GameScreen extends Screen {  // Game screen
	
	/**
	 * Starts in Ready; update() and render() branch on it, and it is changed only by
	 * handleReadyInput, updateGame, pause(), resume() and dispose().
	 */
	GameState state = GameState.Ready;
	private Paint titlePaint;
	private Paint scorePaint;
	private Paint bestScorePaint;
	private Paint currentScorePaint;
	private Paint labelPaint;
	private Board board;
	private FileIO fileIO;
	/**
	 * Shared by every file read in the constructor; each read replaces it and closes it only when
	 * it had bytes available.
	 */
	private InputStream inputStream;
	/**
	 * Reused for every write to the text files; each write opens, writes and closes it inside one
	 * try block.
	 */
	private OutputStream outputStream;
	private Graphics graphics;
	/**
	 * Nine sprites taken from TileImages in the same order as tileAnimator's frames.
	 */
	private Pixmap[] tileSprites;
	
	private int layout             = 0;               // layout alignment
	private int tutorialStep;				          // tutorial introduction step
	private int animationStep;		                  // animation time step
	private Timeline tileAnimator;	                  // contains the animation frames
	private int scrollOffset; 						  // vertical offset of animated tiles
	private int animationSetting;  					  // animation on / off
	private int gamesPlayed;				          // number of games played
	private long score;               			      // single game score
	private long highScore; 	    				  // highest score achieved
	private boolean showingExitBox;                   // exit confirmation is shown
	private boolean started;	              		  // play game button click flag
	private boolean pauseToggled;                     // set when dispose() paused the game
	private boolean togglePressed;	                  // toggle button was tapped
	private boolean dontShowAgain;                    // toggle state; when set, the instructions are not shown again
	private boolean inputEnabled;                     // touch input is accepted (off while animating)
	private boolean needsGameOverSave;                // game over results still need saving
	private boolean animating;                        // merge animation is running
	private boolean boardDrawn;	                      // board and tiles have been drawn
	private boolean gameOverTimerStarted;             // game over delay has started
	private boolean highScoreSynced;		          // high score was synced with the signed in player's score
	private boolean adHidden;                         // set between hideAd() and showAd()
	private int lastTileX;							  // Position of the last tile selected for merging into the single greatest value
	private int lastTileY;							  // Position of the last tile selected for merging into the single greatest value
	private int lastRow;							  // Last row position of the last tile selected
	private int lastCol;							  // Last column position of the last tile selected
	
    /**
     * The board is filled before any file is read, and the paints are created last; a failed or
     * empty read keeps the value set earlier here, such as score 0, tutorialStep 0,
     * animationSetting 0 and gamesPlayed 0.
     */
    public GameScreen(Game game) {
        super(game);
        graphics = game.getGraphics();
        board = new Board(game);
        score = 0;
 
        board.fillBoard();  // populate board with new game
        graphics.clear(1); 
        needsGameOverSave=true;
        
        fileIO = game.getFileIO();  
        gamesPlayed=0;
        tileSprites = new Pixmap[9];   // Initial tile sprites 

		tileSprites[0]=TileImages.anime0;
		tileSprites[1]=TileImages.anime1;
		tileSprites[2]=TileImages.anime2;
		tileSprites[3]=TileImages.anime3;
		tileSprites[4]=TileImages.anime4;
		tileSprites[5]=TileImages.anime5;
		tileSprites[6]=TileImages.anime6;
		tileSprites[7]=TileImages.anime7;
		tileSprites[8]=TileImages.anime8;
		
        // Nine frames of duration 100, in the same order as tileSprites; updateGame advances it by
        // animationStep on each update while a merge animates.
        tileAnimator = new Timeline();
        
        // Create timeline containing default set of tile numeral sprites
        tileAnimator.addFrame(TileImages.anime0,100);
        tileAnimator.addFrame(TileImages.anime1,100);
        tileAnimator.addFrame(TileImages.anime2,100);
        tileAnimator.addFrame(TileImages.anime3,100);
        tileAnimator.addFrame(TileImages.anime4,100);
        tileAnimator.addFrame(TileImages.anime5,100);
        tileAnimator.addFrame(TileImages.anime6,100);
        tileAnimator.addFrame(TileImages.anime7,100);
        tileAnimator.addFrame(TileImages.anime8,100);
        
        animationStep=50;             // animation time step
        scrollOffset=0;
        inputEnabled=true; 	  		  // enable touch input
        tutorialStep=0;				  // display the introduction step
        animationSetting=0;			  // default animation enabled
        pauseToggled=false;
		showingExitBox=false;
		 
        // Devices not reported as low memory get layout 1, which uses larger coordinates; every
        // hit box and draw position below comes as a pair for layouts 0 and 1.
        if (game.isLowMemoryDevice()!=true) {
        	layout=1;
        }
        else {
        	layout=0;
        }
        	
        try {
        	 
            // Reads up to 15 bytes. new String over the whole array keeps any unfilled zero bytes,
            // but NumberFormat.parse stops at the first character it cannot use, so "1234"
            // followed by zeros gives 1234. The result passes through intValue(), so it is held to
            // int range even though highScore is a long.
            inputStream = new BufferedInputStream(fileIO.readFile("score.txt"));  // read high score value
        	if(inputStream.available()>0){
        		byte score[] = new byte[15];  // up to 15 digits
        		inputStream.read(score);
        		inputStream.close();
        		String numString = new String(score);
        		final NumberFormat format = NumberFormat.getInstance();
        		highScore = format.parse(numString).intValue();
        	}         
        	
        } 
        catch (IOException e) {   e.printStackTrace(); } 
        catch (ParseException e) { e.printStackTrace();  	} 

    	
    	// highScoreSynced is false in every new instance, so on each construction a signed-in
    	// player's stored score that is above 0 and above the local best replaces highScore and is
    	// written back to score.txt.
    	if (highScoreSynced !=true) {  
    		if (game.isSignedIn() ==true) {
    		     if(game.getPlayerScore()>0){
    		    	if (highScore < game.getPlayerScore() ) {
    		    		highScore=game.getPlayerScore();
    		    		
    		    	 try {  // Write it all out to score.txt
    	  		          outputStream = new BufferedOutputStream(fileIO.writeFile("score.txt"));								    		
    	  		          outputStream.write(Long.toString(highScore).getBytes());
    	  		          outputStream.close();
    	  		    	} 
    	  		  catch (IOException e) {
    		   		        e.printStackTrace();
    	  		    	} 
    		    		
    		    	}
    		    	highScoreSynced=true;
    		     }
    		}}

      try {
    	  // Holds "1" once the player chose not to see the instructions again (written in
    	  // handleReadyInput); it is parsed into tutorialStep, where 1 skips the Ready screen.
    	  inputStream = new BufferedInputStream(fileIO.readFile("instruction.txt"));  // whether the instructions were dismissed
      	if(inputStream.available()>0){
      		byte instruction[] = new byte[4];
      		inputStream.read(instruction);
      		inputStream.close();
      		String numString = new String(instruction);
      		final NumberFormat format = NumberFormat.getInstance();
      		tutorialStep = format.parse(numString).intValue();
      		}         
      	} 
      	catch (IOException e) {  e.printStackTrace(); } 
      	catch (ParseException e) { e.printStackTrace();   	} 
      	
      try {

	        // 0 keeps merge animations on; 1 turns them off, so updateGame leaves input enabled
	        // and drawRunning repaints the board every frame.
	        inputStream = new BufferedInputStream(fileIO.readFile("animation.txt"));  // determine if animations are enabled
	    	if(inputStream.available()>0){
	    		byte animation[] = new byte[4];
	    		inputStream.read(animation);
	    		inputStream.close();
	    		String numString = new String(animation);
	    		final NumberFormat format = NumberFormat.getInstance();
	    		animationSetting = format.parse(numString).intValue();
	    		
	    		}         
	    	} 
	    	catch (IOException e) {  e.printStackTrace(); } 
	    	catch (ParseException e) { e.printStackTrace();   	} 
	    	
		 
    	  try { // read number of games played
              // Incremented and rewritten once per finished game by handleGameOverInput, whose
              // achievement checks compare against it.
              inputStream = new BufferedInputStream(fileIO.readFile("gamesPlayed.txt"));
          	if(inputStream.available()>0){
          		byte played[] = new byte[15];
          		inputStream.read(played);
          		inputStream.close();
          		String numString = new String(played);
          		
          		final NumberFormat format = NumberFormat.getInstance();
          		gamesPlayed = format.parse(numString).intValue();
                System.out.println("gamesPlayed - >" + gamesPlayed);	
          		}         
          	} 
          	catch (IOException e) {  e.printStackTrace();  } 
          	catch (ParseException e) { e.printStackTrace();} 
    	  
        // Text is drawn centred on the given x. Layout 0 draws with labelPaint and scorePaint,
        // layout 1 with currentScorePaint and bestScorePaint, and only currentScorePaint is
        // enlarged by updateGame as the score grows.
        titlePaint = new Paint();
        titlePaint.setTypeface(game.getFont());
        titlePaint.setTextSize(80);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(Color.BLACK);
    
        scorePaint = new Paint();
        scorePaint.setTypeface(game.getFont());
        scorePaint.setTextSize(80);
        scorePaint.setTextAlign(Paint.Align.CENTER);
        scorePaint.setAntiAlias(true);
        scorePaint.setColor(Color.BLACK);
        
        bestScorePaint = new Paint();
        bestScorePaint.setTypeface(game.getFont());
        bestScorePaint.setTextSize(120);
        bestScorePaint.setTextAlign(Paint.Align.CENTER);
        bestScorePaint.setAntiAlias(true);
        bestScorePaint.setColor(Color.BLACK);
     
        currentScorePaint = new Paint();
        currentScorePaint.setTypeface(game.getFont());
        currentScorePaint.setTextSize(120);
        currentScorePaint.setTextAlign(Paint.Align.CENTER);
        currentScorePaint.setAntiAlias(true);
        currentScorePaint.setColor(Color.BLACK);
        
        labelPaint = new Paint();
        labelPaint.setTypeface(game.getFont());
        labelPaint.setTextSize(80);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.BLACK);
 
    }

    /**
     * Ready phase. The first call hides the ad and sets adHidden, so the matching showAd
     * happens later in resume() or at game over. Play sets started, and the following update moves
     * to Running.
     */
    private void handleReadyInput(List<Rectangle> intouch) {
    	if(adHidden==false)
    	{
    		game.hideAd();
    		adHidden=true;
    	}
		// tutorialStep 0 shows the instructions until Play is tapped, 1 moves straight to Running
		// below, and any other value leaves the state at Ready.
		if (tutorialStep==0) {
    		if (started!=true) {
    			Rectangle touchEvent;
    			final int len = intouch.size();
    			for(int i = 0; i < len; i++) {
    	  	    	touchEvent = intouch.get(i);
    	  	        // Only events whose left field is 1 count here; updateGame acts on events with
    	  	        // left 0 instead.
    	  	        if(touchEvent.left == 1) { 	 
    	  		    	if(layout==0) {
    	  		    		// The Play area matches the start image drawn at (225, 1060) in
    	  		    		// drawReady, with the event's top tested as x and its width as y.
    	  		    		if(isTouchInside(touchEvent,225,1060,265,133)) {

    	  		    			// The choice is saved only when Play is tapped, so toggling
    	  		    			// without starting writes nothing.
    	  		    			if(dontShowAgain==true) {
    	  		    	  		  try {  // Write it out to instruction.txt
    	  		    	  		    	
    	  		    	  		    			outputStream = new BufferedOutputStream(fileIO.writeFile("instruction.txt"));				    		
    	  		    	  		    	  		outputStream.write(Integer.toString(1).getBytes());
    	  		    	  		    	  		outputStream.close();
    	  		    	  		    
    	  		    	  		    	} 
    	  		    	  		    		catch (IOException e) {
    	  		    	  		    		e.printStackTrace();
    	  		    	  		    		}
    	  		    	  		    	}
    	  	  		    	started=true;
    	  					
							}					    			
							// Toggle taps only set togglePressed; the flip happens once after the
							// loop, so several toggle taps in one update count as one.
							if(isTouchInside(touchEvent,60,900,100,100)) {
			    				if(togglePressed!=true) {
			    					togglePressed=true;
			    				}	
							}	
    	  					}
    	  		    	else if(layout==1) {
								if(isTouchInside(touchEvent,340,1640,400,200)) 
								{				
									
										if(dontShowAgain==true) 
										{
											try {   
				  		          	 			outputStream = new BufferedOutputStream(fileIO.writeFile("instruction.txt"));								    		
				  		          	 			outputStream.write(Integer.toString(1	).getBytes());
				  		          	 			outputStream.close();
				  		    					} 
				  		    					catch (IOException e) {
				  		    						e.printStackTrace();
				  		    					}
										}
								started=true;		
				    			}					    			
								if(isTouchInside(touchEvent,100,1440,150,150)) {
				    				if(togglePressed!=true) {
				    					togglePressed=true;
				  		    		 }	
					    		}	
								}					    	
						}
    	  				}
	
       			// The two checks act as one toggle. When dontShowAgain is false, the first sets it
       			// true and clears togglePressed, so the second no longer matches; when it is true,
       			// only the second runs and sets it false.
       			if(togglePressed==true && dontShowAgain!=true) {
					togglePressed=false;
					dontShowAgain=true;
				}
			
    			if(togglePressed==true && dontShowAgain==true) {
					togglePressed=false;
					dontShowAgain=false;
				}
 
					}else{ 
    			 state = GameState.Running;
    			 }
	 }
		
		if (tutorialStep==1) { // skip to game
		state = GameState.Running;   
		
		}
 
	}
    
    private void updateGame(List<Rectangle> intouch, float deltaTime) {
    	Rectangle touchEvent;
    	int len = intouch.size();
    	for(int i = 0; i < len; i++) {
    		touchEvent = intouch.get(i);

    	
    		if (inputEnabled==true) {  // ignore taps while animating
    	  		 // Only left 0 events merge. The event's top is compared with x and its width with
    	  		 // y: in layout 0 columns start at 30 and rows at 325, each 132 wide, so a touch
    	  		 // at top 200, width 500 falls in column m 1 (162 to 294) and row r 1 (457 to 589)
    	  		 // and acts on tiles[1][1]. The bounds are strict, so a touch exactly on a cell
    	  		 // edge hits no cell.
    	  		 if(touchEvent.left == 0 ) { 
    		    	if(layout==0) {
    		    		int h=0;
    		    		int v=0;
   	  		    		for(int r=0;r<5;r++){
   	  		   				v=0;
   	  		   				for(int m=0;m<5;m++){
   	  		  	    			if(touchEvent.top>30+(v) && touchEvent.top<30+(v)+132 && touchEvent.width>325+(h) &&  touchEvent.width<325+(h)+132 ) {
	   	  		  	    				// mergeAt's return is added to score whatever its value;
	   	  		  	    				// only a positive return counts as a merge and replaces
	   	  		  	    				// the tile.
	   	  		  	    				int scoreVal=board.mergeAt(board.getTiles()[r][m]);
	  	  		  	    		score+=scoreVal;  // add merge score
	  	  		  	    		if(scoreVal>0){
	  	  		  	    			
	  	  		  	    		if(board.getTiles()[r][m].getLevel()==524288){  // cap at 524288: the doubling below gives 524288 again
	    	  		  	    			board.getTiles()[r][m].setLevel(262144);
	  	  		  	    		}
   	  		  	    			// Doubles the level read after mergeAt, so a level of 1024 yields
   	  		  	    			// a 2048 tile; with the cap above, a 524288 level stays 524288.
   	  		  	    			int lv=(2*(board.getTiles()[r][m].getLevel()));   // merged value
	    	  		  	    			  			 
   	  		  	    			// lastTileX takes the cell's x and lastTileY its y; drawRunning
   	  		  	    			// draws the animation frame at this point.
   	  		  	    			lastTileX=(30+(v));  // position of the merged tile
   	  		  	    			lastTileY=(325+(h));
   	  		  	    			 
   	  		  	  		    	// With animations on (0), input stays off until drawRunning sees
   	  		  	  		    	// the last frame; with them off, animating stays false and taps
   	  		  	  		    	// keep being accepted.
   	  		  	  		    	if(animationSetting==0) {
	   	  		  	    		animating=true;   // start animation
	   	  		  	    		inputEnabled=false;
   	  		  	    			}
   	  		  	    			 
   	  		  	    			lastRow=r;
   	  		  	    			lastCol=m;
   	  		  	    			 		    
   	  		  	    			// A new Tile replaces the array slot instead of changing the old
   	  		  	    			// one, keeping row, column, position and the image for lv
   	  		  	    			// together.
   	  		  	    			board.getTiles()[r][m]= new Tile(r, m, lv, ((30+v)),(325+h), TileImages.tileForValue(lv));  // replace with the merged tile
   	  		  	    			       	 	
   	  		  	    			}    	
   	  		  	    							  			    
   	  		  	    		}
   	  		    			v+=132;
   	  		  	    		}
   	  		    		h+=132;
   	  		    	}
    		    	}
    		    	else if(layout==1) {
    		    		int h=0;
    		    		int v=0;
   	  		    		for(int r=0;r<5;r++){
   	  		   				v=0;
   	  		   				for(int m=0;m<5;m++){
   	  		  	    			// Same mapping as layout 0, with 200-pixel cells starting at x 40
   	  		  	    			// and y 484: a touch at top 300, width 800 gives column 1 (240 to
   	  		  	    			// 440) and row 1 (684 to 884).
   	  		  	    			if(touchEvent.top>40+(v) && touchEvent.top<40+(v)+200 && touchEvent.width>484+(h) &&  touchEvent.width<484+(h)+200 ) {
	   	  		  	    				int scoreVal=board.mergeAt(board.getTiles()[r][m]);
	  	  		  	    		score+=scoreVal;  // add merge score
	  	  		  	    		if(scoreVal>0){
	  	  		  	    			
	  	  		  	    		if(board.getTiles()[r][m].getLevel()==524288){  // cap at 524288: the doubling below gives 524288 again
	    	  		  	    			board.getTiles()[r][m].setLevel(262144);
	  	  		  	    		}
   	  		  	    			int lv=(2*(board.getTiles()[r][m].getLevel()));   // merged value
	    	  		  	    			  			 
   	  		  	    			lastTileX=(40+(v));  // position of the merged tile
   	  		  	    			lastTileY=(484+(h));
   	  		  	    			 
   	  		  	  		    	if(animationSetting==0) {
	   	  		  	    		animating=true;   // start animation
	   	  		  	    		inputEnabled=false;
   	  		  	    			}
   	  		  	    			 
   	  		  	    			lastRow=r;
   	  		  	    			lastCol=m;
   	  		  	    			 		    
   	  		  	    			board.getTiles()[r][m]= new Tile(r, m, lv, ((40+v)),(484+h), TileImages.tileForValue(lv));  // replace with the merged tile
   	  		  	    			       	 	
   	  		  	    			}    	
   	  		  	    							  			    
   	  		  	    		}
   	  		    			v+=200;
   	  		  	    		}
   	  		    		h+=200;
   	  		    	}
    		    	}	
   	  		     }
    		}
    	}
    		
      		// Runs once per update, not once per event, advancing the shared timeline by
      		// animationStep while a merge animates.
      		if (animating==true) {
      			
      			tileAnimator.advance(animationStep);  // advance the animation
      		}
      		
      		
    			// Game over is checked only while input is enabled, so never during a merge
    			// animation; a findLargestMerge result of 0 starts the game-over sequence.
    			if(inputEnabled==true) {
    				int largestMerge=board.findLargestMerge();

    				if (largestMerge==0) {
    					
    					// The flag makes showAdDelayed(1000) run once; later updates only poll
    					// isAdReady, and drawRunning shows the game-over image while the flag is
    					// set.
    					if( gameOverTimerStarted!=true) { // start the timer
        					System.out.println("HandlerACTIVE---" + game.isAdReady());
        					gameOverTimerStarted=true;
        					game.showAdDelayed(1000);
    					
        				}
    					
    					// When the ad is ready the flag is cleared and the state moves to
    					// GameOver; until then the screen stays in Running and taps are still
    					// handled.
    					if(game.isAdReady()==true) {
    					
	   					game.clearAdReady();
	   					gameOverTimerStarted=false;
	   					 state = GameState.GameOver;
    					}
    		    	}
    				
    			}
    		
    		// The thresholds run in order and the last match wins: a score of 6000 passes 500,
    		// 1000 and 5000 and ends at 180. The size is never set smaller within this instance,
    		// and only layout 1 draws with this paint.
    		if (score>500) {
    			currentScorePaint.setTextSize(140);
    		}
    		
    		if (score>1000) {
    			currentScorePaint.setTextSize(160);
    		}
    		
    		if (score>5000) {
    			currentScorePaint.setTextSize(180);
    		}
    		
    		if (score>10000) {
    			currentScorePaint.setTextSize(200);
    		}
    		
    		if (score>50000) {
    			currentScorePaint.setTextSize(220);
    		}
      	             
    }
      
    
    
    /**
     * Strict bounds, and one less at the far edge: for left 225 and width 265, the event's top must be
     * 226 to 488.
     */
    private boolean isTouchInside(Rectangle touchEvent, int left, int top,int width,int height) {
		// The event's top is tested against the horizontal range and its width against the
		// vertical range, matching the x and y that drawPixmap uses for the same areas.
		return touchEvent.top > left && touchEvent.top < left + width - 1
		&& touchEvent.width > top && touchEvent.width < top + height - 1;
	}

    /**
     * The hit areas match the buttons drawn by drawPaused; while the exit box is open, only its
     * yes and no areas respond.
     */
    private void handlePausedInput(List<Rectangle> intouch) {
		Rectangle touchEvent;
		int len = intouch.size();
		for(int i = 0; i < len; i++) {			
			touchEvent = intouch.get(i);
			if(touchEvent.left == 1) 
			{
				if(layout==0) 
				{
					if(showingExitBox==true) {     // exit confirmation
						if(isTouchInside(touchEvent,130,640,160,60)) {   // yes
							exitApp();																
						}

						if(isTouchInside(touchEvent,430,640,160,60)) { // no
							showingExitBox=false;												
						}											
					}
					else
					{				
						if(isTouchInside(touchEvent,160,200,400,135)) {   // Home button tapped 
							// release() nulls board and graphics, so the screen is replaced right
							// after and must not be updated or drawn again.
							release();
							game.setScreen(new MenuScreen(game));															
						}
						if(isTouchInside(touchEvent,160,400,400,135)) {   // Play button tapped 
							// pause() is what leaves Paused: it hides the ad, forces a board
							// redraw and returns to Running.
							pause();
						}
						if(isTouchInside(touchEvent,160,600,400,135)) {   // Restart button tapped 
							// restart() swaps in a new GameScreen, which refills the board and
							// reloads the saved files.
							restart();
							}
						if(isTouchInside(touchEvent,160,800,400,135)) {   // Exit button tapped 

							// Opens the confirmation; drawPaused then overlays exitBox and later
							// taps are matched against yes and no.
							showingExitBox=true;		
						
						}		
					}		
				}
		else if(layout==1) 
		{
			if(showingExitBox==true) {
				if(isTouchInside(touchEvent,200,960,240,90)) {   // yes
					
				
					exitApp();																
				}

				if(isTouchInside(touchEvent,640,960,240,90)) { // no
				
					showingExitBox=false;												
				}											
			}
			else
			{				
				// Home, Play, Restart and Exit in that order, at the layout 1 positions drawn by
				// drawPaused.
				if(isTouchInside(touchEvent,240,300,600,200)) {   
					release();
					game.setScreen(new MenuScreen(game));															
				}
				if(isTouchInside(touchEvent,240,600,600,200)) {   
					pause();
					}
				if(isTouchInside(touchEvent,240,900,600,200)) {  
					restart();
					}
				if(isTouchInside(touchEvent,240,1200,600,200)) {   // Exit button

					showingExitBox=true;		
				
				}		
			}	
		}
	}
		}
	}
    
	
	private void handleGameOverInput(List<Rectangle> intouch) {
		
		
    	// Pairs with the hideAd in handleReadyInput or pause(), so the ad is visible on the
    	// game-over screen.
    	if(adHidden==true)
    	{
    		game.showAd();
    		adHidden=false;
    	}
		
		// needsGameOverSave is true in each new instance and cleared at the end of this block, so
		// results are saved on the first GameOver update only, and a restart arms it again.
		if(needsGameOverSave==true) {   // save results and update leaderboard once
			
			gamesPlayed=gamesPlayed+1;
			
			try {  // Write it out to gamesPlayed.txt
				outputStream = new BufferedOutputStream(fileIO.writeFile("gamesPlayed.txt"));								    		
				outputStream.write(Integer.toString(gamesPlayed).getBytes());
				outputStream.close();
		    } 
					catch (IOException e) {
		        e.printStackTrace();
			} 
			
			// highScore still holds the best from before this game, so this submits the earlier
			// best; the current score is submitted below only when it beats it.
			if (game.isSignedIn() ==true) {  // submit best score
				game.submitScore(game.getGameActivity().getResources().getString(R.string.leaderboard),highScore); 
				
			}
			
			// Only a strictly greater score is written. highScore itself is not changed, so
			// drawGameOver keeps choosing between score and highScore by the same comparison.
			if(score>highScore){
			   try {  // Write it out to score.txt
		          outputStream = new BufferedOutputStream(fileIO.writeFile("score.txt"));								    		
		          outputStream.write(Long.toString(score).getBytes());
		          outputStream.close();
		    		
		          if (game.isSignedIn() ==true) {
					game.submitScore(game.getGameActivity().getResources().getString(R.string.leaderboard),score); 
					}
		    	} 
					catch (IOException e) {
		            e.printStackTrace();
		    	} 					
		
			}
		
			// Each count is matched exactly and checked once per game; the 50th game unlocks both
			// beginner and intermediate, and the 100th all three.
			if(gamesPlayed == 10)  {   // unlock achievements
				game.unlockAchievement(game.getGameActivity().getResources().getString(R.string.achievement_beginner)); 	
			}
			if(gamesPlayed == 50)  { 
				game.unlockAchievement(game.getGameActivity().getResources().getString(R.string.achievement_beginner));  	
				game.unlockAchievement(game.getGameActivity().getResources().getString(R.string.achievement_intermediate));
				}
			if(gamesPlayed == 100)  {   			
				game.unlockAchievement(game.getGameActivity().getResources().getString(R.string.achievement_beginner));  
				game.unlockAchievement(game.getGameActivity().getResources().getString(R.string.achievement_intermediate));
				game.unlockAchievement(game.getGameActivity().getResources().getString(R.string.achievement_expert));
				}
			// Either the stored best or this game's score qualifies, so a best reached in an
			// earlier game still counts.
			if(highScore>=15000||score>=15000)  {   	
				game.unlockAchievement(game.getGameActivity().getResources().getString(R.string.achievement_master));
				}
			
			if(highScore>=50000||score>=50000)  {  
				game.unlockAchievement(game.getGameActivity().getResources().getString(R.string.achievement_master));
				game.unlockAchievement(game.getGameActivity().getResources().getString(R.string.achievement_x2king));
				}
			
			needsGameOverSave=false;   // save only once

   			com.applovin.adview.c.a(game.getGameActivity());			
		}
	
		Rectangle touchEvent;
		int len = intouch.size();
		for(int i = 0; i < len; i++) {

			touchEvent = intouch.get(i);
			if(touchEvent.left == 1)
			{
				if(layout==0) 							
				{
					if(showingExitBox==true) {     // exit confirmation
						if(isTouchInside(touchEvent,130,640,160,60)) {   // yes

							exitApp();																
						}

						if(isTouchInside(touchEvent,430,640,160,60)) { // no
							showingExitBox=false;												
						}											
					}
					else
					{									
						// Positions match the buttons drawn by drawGameOver; both Home and Restart
						// call release() before leaving.
						if(isTouchInside(touchEvent,160,630,400,135)) {   // Home button tapped 
							release();   
							game.setScreen(new MenuScreen(game));															
						}
						if(isTouchInside(touchEvent,160,830,400,135)) {   // Restart button tapped 
							release();      
							restart();    
							}
						if(isTouchInside(touchEvent,160,1030,400,135)) {   // Exit button tapped 

							showingExitBox=true;		

						}		
					}		
				}
			else if(layout==1) 
			{
				if(showingExitBox==true) {     // exit confirmation
					if(isTouchInside(touchEvent,200,960,240,90)) {   // yes

						
						exitApp();																
					}

					if(isTouchInside(touchEvent,640,960,240,90)) { // no
						
						showingExitBox=false;												
					}											
				}
				else
				{				
					if(isTouchInside(touchEvent,240,940,600,200)) {   // Home button 
						release();   
						game.setScreen(new MenuScreen(game));															
					}
		
					if(isTouchInside(touchEvent,240,1240,600,200)) {   // Restart button 
						release();
						restart();
						}
					if(isTouchInside(touchEvent,240,1540,600,200)) {   // Exit button 
						showingExitBox=true;						
					}		
				}	
			}
		}
	}
			
  }	
	
	/**
	 * Drops references so they can be collected. Afterwards board, graphics and tileAnimator are
	 * null, so every caller leaves the screen at once, through setScreen or by ending the process.
	 */
	private void release() {
	
		titlePaint=null;
	    bestScorePaint=null;
	    currentScorePaint=null;
	    board=null;
	   
	    fileIO=null;
	    outputStream=null;
	    inputStream=null;   
	    graphics=null;   
	    tileAnimator=null;
	    System.gc();

	}
 
	/**
	 * The toggle image follows dontShowAgain, and every position matches the hit areas in
	 * handleReadyInput.
	 */
	private void drawReady() {
		graphics.drawPixmap(TileImages.bianco,0,0); 
    	graphics.drawPixmap(TileImages.instructions,0,0); 
	
 
		if(layout==0) {
				if(dontShowAgain!=true) {
					graphics.drawPixmap(TileImages.checkBoxBlank, 60, 900);
				}
				else
				{
					graphics.drawPixmap(TileImages.checkBox, 60, 900);
				}		
				graphics.drawPixmap(TileImages.showAgain, 225, 900);
			graphics.drawPixmap(TileImages.start, 225, 1060);
		}
		else if(layout==1) {   
			if(dontShowAgain!=true) {
				graphics.drawPixmap(TileImages.checkBoxBlank, 100, 1440);
			}
			else
			{
				graphics.drawPixmap(TileImages.checkBox, 100, 1440);
			}		
			graphics.drawPixmap(TileImages.showAgain, 340, 1420);
		graphics.drawPixmap(TileImages.start, 340, 1640);
	}
}
	
	
	
    private void drawRunning() {
		// Draws only once the instructions were skipped (tutorialStep 1) or Play was tapped.
		if(tutorialStep==1||started==true) {   // finished with the tutorial and game started
		 
			// With animations on, the field and tiles are painted once, and again only after
			// pause() or dispose() clears boardDrawn; merged tiles are then painted by the
			// animation block below. With animations off, this runs every frame, so merges show at
			// once.
			if(boardDrawn!=true||animationSetting==1) { // Draw once and if animation is off draw every frame.
				graphics.drawPixmap(TileImages.gameField, 0, 0);
				for(int p=0;p<5;p++){
					for(int m=0;m<5;m++){
						// Each tile's image is drawn with its getSize() value as x and its
						// getWeight() value as y.
						graphics.drawPixmap(board.getTiles()[p][m].getImage(),board.getTiles()[p][m].getSize(), board.getTiles()[p][m].getWeight());
						
					}
				}
				
			boardDrawn=true; 
		  }
	  
	// The score panel and both numbers are drawn every frame, over the board.
	graphics.drawPixmap(TileImages.scoreGame, 0, 0); 
	
		if(layout==0) {   	
			graphics.drawText("" + score, 360, 225, labelPaint);

			graphics.drawText("" + highScore, 360, 1195, scorePaint); 
		}
		else if(layout==1) { 	  
			graphics.drawText("" + score, 540, 330, currentScorePaint);
	
			graphics.drawText("" + highScore, 540, 1800, bestScorePaint);
		
		} 	
	}
		
    	// Each frame draws a blueBox and then the current animation frame at every new tile and at
    	// the merged cell, the frame's y reduced by scrollOffset.
    	if(animating==true) {  // new tiles have merged
			for(int i=0;i<board.getNewTiles().size();i++) {
					
				graphics.drawPixmap(TileImages.blueBox,board.getNewTiles().get(i).getSize(), board.getNewTiles().get(i).getWeight()); 					 
										 
				graphics.drawPixmap(tileAnimator.currentFrame(), board.getNewTiles().get(i).getSize(), board.getNewTiles().get(i).getWeight()-scrollOffset); 	
			} 
									
														 
			graphics.drawPixmap(TileImages.blueBox, board.getTiles()[lastRow][lastCol].getSize(), board.getTiles()[lastRow][lastCol].getWeight());
 
			graphics.drawPixmap(tileAnimator.currentFrame(), lastTileX, lastTileY-scrollOffset);
								
		
									
			// Stops when one more step would reach the total duration: the final tile images
			// replace the boxes, the new-tile list is cleared and input is turned back on.
			if(tileAnimator.getElapsed()+animationStep==tileAnimator.getTotalDuration()){ // the frame just rendered was the last, stop now																
				for(int i=0;i<board.getNewTiles().size();i++) {
					graphics.drawPixmap(board.getNewTiles().get(i).getImage(), board.getNewTiles().get(i).getSize(), board.getNewTiles().get(i).getWeight());
						
				}
			
				graphics.drawPixmap(board.getTiles()[lastRow][lastCol].getImage(), board.getTiles()[lastRow][lastCol].getSize(), board.getTiles()[lastRow][lastCol].getWeight());	
 
				scrollOffset=0; // reset the animation offset
				board.clearNewTiles();
				animating=false;
				inputEnabled=true;  // input accepted again
	    	
			}				
    	}
			
		if(layout==0) {   	
			// Shown from the moment updateGame starts the game-over delay until the state changes
			// to GameOver.
			if(gameOverTimerStarted==true) {
			graphics.drawPixmap(TileImages.gameOver, 93, 505); 	
		}
		}
		else if(layout==1) { 	  
			if(gameOverTimerStarted==true) {
			graphics.drawPixmap(TileImages.gameOver, 140, 760); 	
		}
		} 		 		
	}		 


/**
 * The button positions here are the hit areas handlePausedInput tests; when open, the exit box is
 * drawn over the buttons.
 */
private void drawPaused() {

	graphics.drawPixmap(TileImages.bianco, 0, 0);
	graphics.drawPixmap(TileImages.pause, 0, 0);  // paused panel
	if(layout==0) {
		graphics.drawPixmap(TileImages.homeButton, 160, 200);   //Home button  
		graphics.drawPixmap(TileImages.resumeButton, 160, 400);   //Play button  
		graphics.drawPixmap(TileImages.restartButton, 160, 600);   // Restart button 
		graphics.drawPixmap(TileImages.exitButton, 160, 800);   //Exit button   
		
		if (showingExitBox==true)   {    
			graphics.drawPixmap(TileImages.exitBox, 93, 505);   // exit confirmation
		}
	}
	else if(layout==1) {
		graphics.drawPixmap(TileImages.homeButton, 240, 300);  
		graphics.drawPixmap(TileImages.resumeButton, 240, 600);   
		graphics.drawPixmap(TileImages.restartButton, 240, 900);  
		graphics.drawPixmap(TileImages.exitButton, 240, 1200);   
		
		if (showingExitBox==true)   {   
			graphics.drawPixmap(TileImages.exitBox, 140, 760);   
		}
	}	
}

    /**
     * The first number is this game's score and the second the best; since highScore is not
     * updated at game over, a score of 1200 against a highScore of 900 shows 1200 on both lines.
     */
    private void drawGameOver() {
 
    	graphics.drawPixmap(TileImages.bianco, 0, 0);
    	graphics.drawPixmap(TileImages.gameOverBox, 0, 0);   //  game over rectangle 	
    	
    	if(layout==0) {
			
			graphics.drawText("" + score, 360, 435, scorePaint);
			
			if (score>highScore) {
				graphics.drawText("" + score, 360, 590, scorePaint); 
			}
			else {
				graphics.drawText("" + highScore, 360, 590, scorePaint); 
			}
    	
			graphics.drawPixmap(TileImages.homeButton, 160, 630);   //Home button
			graphics.drawPixmap(TileImages.restartButton, 160, 830);   // Restart button 
			graphics.drawPixmap(TileImages.exitButton, 160, 1030);   //Exit button  
			
			if (showingExitBox==true)   {  
				graphics.drawPixmap(TileImages.exitBox, 93, 505);   // exit confirmation
			}
    	}
    	else if(layout==1) {
    		
    		graphics.drawText("" + score, 540, 670, bestScorePaint);
			
			if (score>highScore) {
				graphics.drawText("" + score, 540, 880, bestScorePaint); 
			}
			else {
				graphics.drawText("" + highScore, 540, 880, bestScorePaint); 
			}
    	
			graphics.drawPixmap(TileImages.homeButton, 240, 940);  
			graphics.drawPixmap(TileImages.restartButton, 240, 1240);   
			graphics.drawPixmap(TileImages.exitButton, 240, 1540);   
			
			if (showingExitBox==true)   {  
				graphics.drawPixmap(TileImages.exitBox, 140, 760);  
			}
    	}
	

	} 
	
	

	/**
	 * The new instance fills a new board and reads the saved files again; this instance's fields,
	 * score included, are left behind.
	 */
	public void restart(){
		game.setScreen(new GameScreen(game));
	}
	
	/**
	 * Ends the app's own process straight after release().
	 */
	public void exitApp() {
		 release();
     	android.os.Process.killProcess(android.os.Process.myPid());
	}
	
    /**
     * Moves a Running game into Paused and shows the ad if it was hidden; other states are left
     * alone. dispose() calls it to pause.
     */
    @Override
	public void resume() {
		if(state == GameState.Running) {
			if(adHidden==true)
	    	{
	    		game.showAd();
	    		adHidden=false;
	    	}
			state=GameState.Paused;
			
		}
	}

    /**
     * Touch rectangles are fetched once per update and passed only to the handler for the current
     * state.
     */
    @Override
	public void update(float deltaTime) {
			List<Rectangle> intouch = game.getRectangleSource().getRectangles();
			
			 if(state == GameState.Ready)
				handleReadyInput(intouch);  
			else if(state == GameState.Running)
				updateGame(intouch, deltaTime);
			else if(state == GameState.Paused)
				 handlePausedInput(intouch);
			else if(state == GameState.GameOver)
				handleGameOverInput(intouch);
		}

    /**
     * Clears pauseToggled so the next dispose() pauses again, then, only from Paused, hides the
     * ad, forces a board redraw and returns to Running.
     */
    @Override
    public void pause() {
    	
    	if(pauseToggled==true){
    		pauseToggled=false;
    	}
    	
    	if(state==GameState.Paused){
    		if(adHidden==false)
    		{
    			game.hideAd();
    			adHidden=true;
    		}
    	
    		boardDrawn=false; // re draw the board
    		
    		state=GameState.Running;
    	}
    	   	
    	}
 
    
    /**
     * The draw methods do not change state, so exactly one of these runs per frame.
     */
    @Override
    public void render(float deltaTime) {
       if(state == GameState.Ready) 
        	drawReady();
        if(state == GameState.Running)
            drawRunning();
        if(state == GameState.Paused)
            drawPaused();
        if(state == GameState.GameOver)
            drawGameOver();
    }
    
    
    @Override
    public void show() {
    }
    
    /**
     * From Ready before Play, or from GameOver, it switches to MenuScreen. In Running or Paused it
     * toggles on pauseToggled: Running, then dispose, gives Paused with pauseToggled true, and a
     * second dispose gives Running with pauseToggled false, the exit box closed and the board
     * redrawn.
     */
    @Override
    public void dispose() {
    	
    	if(state ==GameState.Ready&&started!=true) {
    		if(adHidden==true)
    	    	{
    	    		game.showAd();
    	    		adHidden=false;
    	    	}
    		game.setScreen(new MenuScreen(game));
    	}
    	
    	if(state ==GameState.GameOver) {
    		game.setScreen(new MenuScreen(game));
    	}
    	
       	if(state ==GameState.Running||state ==GameState.Paused) {
    		if (pauseToggled!=true)
    		{
    			resume();   // pause the game
    			pauseToggled=true;	
    		}
    		else
    		{
    			// If the state is no longer Paused, only pauseToggled is reset.
    			if(state == GameState.Paused) {
    				if(adHidden==false)
    				{
    					game.hideAd();
    					adHidden=true;
    					
    				}
    				boardDrawn=false;
    				showingExitBox=false;
    				state = GameState.Running;
    			}
    			pauseToggled = false;
    		
    		}
    	}
    	}
    
   
}
