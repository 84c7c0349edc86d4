/*
 * Operation queued by a_2: its key goes to c, and when run on the games client it calls a(null,
 * id); b only casts the client and delegates.
 */
package com.google.android.gms.games.internal.a;

class b extends c
{
  final a_2 b;
  final String a;

  b(a_2 owner, String key, String id)
  {
    super(key);
    this.b = owner;
    this.a = id;
  }

  public void a(com.google.android.gms.games.internal.c client)
  {
    client.a(null, this.a);
  }

  public void b(com.google.android.gms.common.api.g client)
  {
    a((com.google.android.gms.games.internal.c)client);
  }
}
