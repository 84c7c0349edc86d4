/*
 * Gives screens the pending touch rectangles, which AndroidRectangleSource takes from a touch
 * listener.
 */
package com.mivator.engine;

import java.util.List;

public abstract interface RectangleSource
{
  public abstract List<Rectangle> getRectangles();
}
