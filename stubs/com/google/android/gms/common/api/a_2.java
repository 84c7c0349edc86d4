package com.google.android.gms.common.api;

/** Stand-in for the Play Games services: an API, built from its builder and key. Nothing uses it. */
public final class a_2<O>
{
  public a_2(h<?, O> builder, i<?> key)
  {
  }
}
