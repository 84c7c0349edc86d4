package com.google.android.gms.games.a;

import android.content.Intent;
import com.google.android.gms.common.api.k;

/** Stand-in for the Play Games services: the achievements calls. */
public interface a_2
{
  Intent a(k client);

  void a(k client, String achievementId);
}
