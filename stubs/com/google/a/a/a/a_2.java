package com.google.a.a.a;

import android.app.Activity;
import com.google.android.gms.common.api.k;

/**
 * Stand-in for the Play Games base game activity: it owns the activity's client and signs the
 * player in and out at once, with no account and no network.
 */
public abstract class a_2 extends Activity
{
  private final k client = new k();

  /** The sign-in helper; the stand-in never signs in by itself, so its attempts limit nothing. */
  public a_2 e()
  {
    return this;
  }

  public void b(int maxAutoSignInAttempts)
  {
  }

  public k f()
  {
    return this.client;
  }

  public void h()
  {
    this.client.a.signedIn = true;
  }

  public boolean i_()
  {
    return this.client.a.signedIn;
  }

  public void j_()
  {
    this.client.a.signedIn = false;
  }
}
