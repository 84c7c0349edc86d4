package com.google.android.gms.common.api;

/** Stand-in for the Play Games services: an API's client builder. Nothing uses it. */
public interface h<C, O>
{
}
