package com.applovin.b;

/** Stand-in for the AppLovin ad SDK: an ad size, in dp. */
public final class f
{
  public static final f a = new f(320, 50);
  public final int width;
  public final int height;

  private f(int width, int height)
  {
    this.width = width;
    this.height = height;
  }
}
