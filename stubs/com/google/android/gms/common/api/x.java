package com.google.android.gms.common.api;

/** Stand-in for the Play Games services: a result holder the games client takes; the project passes null. */
public interface x
{
}
