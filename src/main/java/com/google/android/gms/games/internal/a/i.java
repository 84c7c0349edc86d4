/*
 * Operation whose a calls the client's a with itself and its flag; b only casts the client and
 * delegates.
 */
package com.google.android.gms.games.internal.a;

class i extends k
{
  boolean a;

  protected void a(com.google.android.gms.games.internal.c client)
  {
    client.a(this, this.a);
  }

  protected void b(com.google.android.gms.common.api.g client)
  {
    a((com.google.android.gms.games.internal.c)client);
  }
}
