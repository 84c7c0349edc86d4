/*
 * Abstract operation base that keeps a constructor key; its result hook a(Status) forwards to c,
 * which passes itself and the status to a new d.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

abstract class c extends com.google.android.gms.games.f
{
  private final String a;

  public c(String key)
  {
    this.a = key;
  }

  public com.google.android.gms.common.api.r a(Status status)
  {
    return c(status);
  }

  public com.google.android.gms.games.a.b c(Status status)
  {
    return new d(this, status);
  }
}
