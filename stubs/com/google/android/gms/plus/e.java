package com.google.android.gms.plus;

/** Stand-in for the Play Games services: the Plus client builder. Nothing uses it. */
final class e
  implements com.google.android.gms.common.api.h<com.google.android.gms.plus.internal.g, f>
{
}
