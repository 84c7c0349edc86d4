package com.mivator.x2Game;

/**
 * Screen phase; update() and render() both dispatch on the current value.
 */
enum GameState   // Overall game state
{    
	Ready,     // initial screen
    Running,   // Game on 
    Paused,    // Paused
    GameOver   // game over 
}
