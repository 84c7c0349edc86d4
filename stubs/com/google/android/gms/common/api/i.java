package com.google.android.gms.common.api;

/** Stand-in for the Play Games services: an API's client key. Nothing uses it. */
public final class i<C>
{
}
