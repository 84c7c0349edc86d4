package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

/** Stand-in for the Play Games services: the result of an achievement request. */
class d
  implements com.google.android.gms.games.a.b
{
  final c b;
  final Status a;

  d(c owner, Status status)
  {
    this.b = owner;
    this.a = status;
  }

  public Status b()
  {
    return this.a;
  }
}
