package com.google.android.gms.games.internal.a;

import android.content.Intent;

public final class h
  implements com.google.android.gms.games.b.m
{
  public Intent a(com.google.android.gms.common.api.k client, String leaderboardId)
  {
    return com.google.android.gms.games.c.a(client).a(leaderboardId);
  }

  /**
   * Returns the pending result built by client.a from a j request; the leaderboard id, time span
   * and collection pass through unchanged.
   */
  public com.google.android.gms.common.api.o<com.google.android.gms.games.b.o> a(com.google.android.gms.common.api.k client, String leaderboardId, int span, int collection)
  {
    return client.a(new j(this, leaderboardId, span, collection));
  }

  /**
   * The untagged form forwards null as the tag.
   */
  public void a(com.google.android.gms.common.api.k client, String leaderboardId, long score)
  {
    a(client, leaderboardId, score, null);
  }

  /**
   * No result handle is returned, so the outcome of a submission cannot be observed here.
   */
  public void a(com.google.android.gms.common.api.k client, String leaderboardId, long score, String tag)
  {
    com.google.android.gms.games.c.a(client).a(null, leaderboardId, score, tag);
  }
}
