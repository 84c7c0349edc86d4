package com.google.android.gms.common.api;

/** Stand-in for the Play Games services: a result that may not be there yet. */
public interface o<R extends r>
{
  void a(s<R> callback);
}
