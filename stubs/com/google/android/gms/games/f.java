package com.google.android.gms.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.o;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.api.s;

/**
 * Stand-in for the Play Games services: a games request, which is also its pending result. The
 * games client hands it its result; a callback gets the result as soon as there is one.
 */
public abstract class f<R extends r> implements o<R>
{
  private R result;
  private s<R> callback;

  /** Builds this request's failed result. */
  public abstract R a(Status status);

  /** Runs this request against a client. */
  protected abstract void b(g client);

  public final void run(g client)
  {
    b(client);
  }

  public final synchronized void setResult(R result)
  {
    this.result = result;
    if (this.callback != null)
      this.callback.a(result);
  }

  public final synchronized void a(s<R> callback)
  {
    this.callback = callback;
    if (this.result != null)
      callback.a(this.result);
  }
}
