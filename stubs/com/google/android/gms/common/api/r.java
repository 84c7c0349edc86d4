package com.google.android.gms.common.api;

/** Stand-in for the Play Games services: a result, which carries its status. */
public interface r
{
  Status b();
}
