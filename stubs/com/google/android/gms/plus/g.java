package com.google.android.gms.plus;

/** Stand-in for the Play Games services: a Plus API. Nothing uses it. */
public interface g
{
}
