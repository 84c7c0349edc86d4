/*
 * Leaderboard request built by h: it keeps the id, span and collection and, on the games client,
 * calls a(this, null, id, span, collection) with them unchanged; b first casts the generic client
 * to that type.
 */
package com.google.android.gms.games.internal.a;

class j extends m
{
  final h d;
  final String a;
  final int b;
  final int c;

  j(h owner, String leaderboardId, int span, int collection)
  {
    this.d = owner;
    this.a = leaderboardId;
    this.b = span;
    this.c = collection;
  }

  protected void a(com.google.android.gms.games.internal.c client)
  {
    client.a(this, null, this.a, this.b, this.c);
  }

  protected void b(com.google.android.gms.common.api.g client)
  {
    a((com.google.android.gms.games.internal.c)client);
  }
}
