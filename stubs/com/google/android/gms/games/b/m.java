package com.google.android.gms.games.b;

import android.content.Intent;
import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.o;

/** Stand-in for the Play Games services: the leaderboards calls. */
public interface m
{
  Intent a(k client, String leaderboardId);

  o<com.google.android.gms.games.b.o> a(k client, String leaderboardId, int span, int collection);

  void a(k client, String leaderboardId, long score);
}
