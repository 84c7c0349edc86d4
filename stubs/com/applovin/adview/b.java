package com.applovin.adview;

import android.app.Activity;
import android.view.View;
import com.applovin.b.f;
import com.applovin.b.k;

/** Stand-in for the AppLovin banner: a plain view of the banner's size that shows a solid colour once loaded. */
public final class b extends View
{
  public b(k sdk, f size, Activity activity)
  {
    super(activity);
    float density = activity.getResources().getDisplayMetrics().density;
    setMinimumWidth((int)(size.width * density));
    setMinimumHeight((int)(size.height * density));
  }

  /** Loads the next ad. */
  public void a()
  {
    setBackgroundColor(0xFF2E7D32);
  }
}
