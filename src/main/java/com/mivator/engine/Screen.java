/*
 * Base for game states: it holds the Game, and GameView calls update and then render on the
 * current screen each frame.
 */
package com.mivator.engine;

public abstract class Screen
{
  protected final Game game;

  public Screen(Game game)
  {
    this.game = game;
  }

  public abstract void dispose();

  public abstract void pause();

  public abstract void render(float deltaTime);

  public abstract void resume();

  public abstract void show();

  public abstract void update(float deltaTime);
}
