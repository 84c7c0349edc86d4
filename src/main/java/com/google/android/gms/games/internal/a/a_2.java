/*
 * Returns an Intent from c.a(client).g(), or hands client.b a new b that carries the id as both
 * key and payload.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

public final class a_2
  implements com.google.android.gms.games.a.a_2
{
  public Intent a(com.google.android.gms.common.api.k client)
  {
    return com.google.android.gms.games.c.a(client).g();
  }

  public void a(com.google.android.gms.common.api.k client, String id)
  {
    client.b(new b(this, id, id));
  }
}
