package com.google.android.gms.internal;

/** Stand-in for the Play Games services: the Plus API implementation. Nothing uses it. */
public final class de
  implements com.google.android.gms.plus.g
{
}
