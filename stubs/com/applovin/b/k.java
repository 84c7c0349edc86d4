package com.applovin.b;

import android.content.Context;

/** Stand-in for the AppLovin ad SDK: initialised once, then handed to the ad views. */
public final class k
{
  private static k sdk;

  public static synchronized void a(Context context)
  {
    if (sdk == null)
      sdk = new k();
  }

  public static synchronized k b(Context context)
  {
    return sdk;
  }
}
