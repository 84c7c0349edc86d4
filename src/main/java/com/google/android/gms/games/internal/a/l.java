/*
 * Result of a k operation: b returns the status given at construction, and d_ does nothing.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

class l
  implements com.google.android.gms.games.b.n
{
  final k b;
  final Status a;

  l(k owner, Status status)
  {
    this.b = owner;
    this.a = status;
  }

  public Status b()
  {
    return this.a;
  }

  public void d_()
  {
  }
}
