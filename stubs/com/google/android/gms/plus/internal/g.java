package com.google.android.gms.plus.internal;

/** Stand-in for the Play Games services: the Plus client. Nothing uses it. */
public final class g
{
}
