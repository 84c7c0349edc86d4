package com.google.android.gms.common.api;

/** Stand-in for the Play Games services: a client that requests run against. */
public interface g
{
}
