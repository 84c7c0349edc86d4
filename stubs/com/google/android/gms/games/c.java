package com.google.android.gms.games;

import com.google.android.gms.common.api.k;

/** Stand-in for the Play Games services: the leaderboards and achievements calls and the games client. */
public final class c
{
  public static final com.google.android.gms.games.b.m h = new com.google.android.gms.games.internal.a.h();
  public static final com.google.android.gms.games.a.a_2 g = new com.google.android.gms.games.internal.a.a_2();

  public static com.google.android.gms.games.internal.c a(k client)
  {
    return client.a;
  }
}
