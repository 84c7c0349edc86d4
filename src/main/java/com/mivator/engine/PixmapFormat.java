/*
 * Pixel layouts newPixmap can request and report, each mapped to one Bitmap config.
 */
package com.mivator.engine;

public enum PixmapFormat
{
  ARGB8888, ARGB4444, RGB565;
  
  private PixmapFormat()
  {
  }
}
