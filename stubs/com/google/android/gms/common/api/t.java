package com.google.android.gms.common.api;

/** Stand-in for the Play Games services: an OAuth scope. Nothing uses it. */
public final class t
{
  public t(String scope)
  {
  }
}
