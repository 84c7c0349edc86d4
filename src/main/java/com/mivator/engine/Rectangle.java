/*
 * Mutable box given by its top-left corner, width and height.
 */
package com.mivator.engine;

public class Rectangle
{
  public int height;
  public int left;
  public int top;
  public int width;
}
