package com.google.android.gms.plus;

/** Stand-in for the Play Games services: the Plus options. Nothing uses them. */
public final class f
{
}
