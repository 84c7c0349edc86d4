package com.google.android.gms.common.api;

/** Stand-in for the Play Games services: the callback a pending result hands its result to. */
public interface s<R extends r>
{
  void a(R result);
}
