/*
 * Static Plus API constants: the client key a, builder b, the api object c made from both, two t
 * values built from OAuth scope strings, and four shared implementations.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.t;
import com.google.android.gms.internal.dd;
import com.google.android.gms.internal.de;
import com.google.android.gms.internal.df;
import com.google.android.gms.internal.dg;

public final class d
{
  public static final i<com.google.android.gms.plus.internal.g> a = new i<>();
  static final h<com.google.android.gms.plus.internal.g, f> b = new e();
  /**
   * Static fields initialize in source order, so b and a must stay above this line or c would be
   * built from nulls.
   */
  public static final com.google.android.gms.common.api.a_2<f> c = new com.google.android.gms.common.api.a_2<>(b, a);
  public static final t d = new t("https://www.googleapis.com/auth/plus.login");
  public static final t e = new t("https://www.googleapis.com/auth/plus.me");
  public static final b f = new df();
  public static final c g = new dg();
  public static final a_2 h = new dd();
  public static final g i = new de();
}
