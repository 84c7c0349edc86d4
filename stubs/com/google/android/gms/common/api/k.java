package com.google.android.gms.common.api;

import com.google.android.gms.games.f;

/** Stand-in for the Play Games services: the activity's client, which runs requests on its games client. */
public final class k
{
  public final com.google.android.gms.games.internal.c a = new com.google.android.gms.games.internal.c();

  public <R extends r> o<R> a(f<R> request)
  {
    request.run(this.a);
    return request;
  }

  public void b(f<?> request)
  {
    request.run(this.a);
  }
}
