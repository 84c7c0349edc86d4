package com.applovin.adview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Stand-in for the AppLovin interstitial: a full-screen dialog of one solid colour; back closes it. */
public final class c
{
  public static void a(final Activity activity)
  {
    activity.runOnUiThread(new Runnable()
    {
      public void run()
      {
        Dialog ad = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(0xFF1565C0);
        ad.setContentView(placeholder);
        ad.show();
      }
    });
  }
}
