/*
 * Abstract operation base whose result hook a(Status) goes through c, which builds an l holding
 * this operation and the status.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

abstract class k extends com.google.android.gms.games.f
{
  public com.google.android.gms.common.api.r a(Status status)
  {
    return c(status);
  }

  public com.google.android.gms.games.b.n c(Status status)
  {
    return new l(this, status);
  }
}
