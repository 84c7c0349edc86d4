/*
 * Abstract base for j; its a(Status) goes through c, which builds an n holding this operation and
 * the status.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

abstract class m extends com.google.android.gms.games.f
{
  public com.google.android.gms.common.api.r a(Status status)
  {
    return c(status);
  }

  public com.google.android.gms.games.b.o c(Status status)
  {
    return new n(this, status);
  }
}
