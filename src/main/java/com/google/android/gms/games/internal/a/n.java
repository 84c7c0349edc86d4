/*
 * Result of an m operation: b returns the stored status, and c returns null for every instance.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

class n
  implements com.google.android.gms.games.b.o
{
  final m b;
  final Status a;

  n(m owner, Status status)
  {
    this.b = owner;
    this.a = status;
  }

  public Status b()
  {
    return this.a;
  }

  public com.google.android.gms.games.b.e c()
  {
    return null;
  }
}
