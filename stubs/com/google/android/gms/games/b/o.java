package com.google.android.gms.games.b;

import com.google.android.gms.common.api.r;

/** Stand-in for the Play Games services: the result of loading the player's score. */
public interface o extends r
{
  e c();
}
