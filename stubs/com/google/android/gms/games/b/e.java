package com.google.android.gms.games.b;

/** Stand-in for the Play Games services: a leaderboard score. */
public final class e
{
  private final long score;

  public e(long score)
  {
    this.score = score;
  }

  public long e()
  {
    return this.score;
  }
}
