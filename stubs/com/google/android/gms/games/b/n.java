package com.google.android.gms.games.b;

import com.google.android.gms.common.api.r;

/** Stand-in for the Play Games services: a leaderboard result that can be released. */
public interface n extends r
{
  void d_();
}
