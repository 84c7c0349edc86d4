package com.google.android.gms.common.api;

/** Stand-in for the Play Games services: the status a result carries (0 is success). */
public final class Status
{
  public final int a;

  public Status(int code)
  {
    this.a = code;
  }
}
