package com.google.android.gms.games.a;

import com.google.android.gms.common.api.r;

/** Stand-in for the Play Games services: the result of an achievement update. */
public interface b extends r
{
}
