package com.google.android.gms.games.internal;

import android.content.Intent;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.api.x;
import com.google.android.gms.games.f;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Play Games services' games client. It keeps in memory, while signed in, the best
 * score submitted to each leaderboard and the ids of the unlocked achievements.
 */
public final class c
  implements com.google.android.gms.common.api.g
{
  public boolean signedIn;
  public final Map<String, Long> scores = new HashMap<String, Long>();
  public final Set<String> achievements = new HashSet<String>();

  public Intent a(String leaderboardId)
  {
    return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboard", leaderboardId);
  }

  public Intent g()
  {
    return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
  }

  public void a(x holder, String leaderboardId, long score, String tag)
  {
    Long best = this.scores.get(leaderboardId);
    if (this.signedIn && (best == null || score > best))
      this.scores.put(leaderboardId, score);
  }

  public void a(x holder, String achievementId)
  {
    if (this.signedIn)
      this.achievements.add(achievementId);
  }

  /**
   * The player's score on the leaderboard; signed out, or with nothing stored, the request's own
   * failed result.
   */
  public void a(f<com.google.android.gms.games.b.o> request, x holder, String leaderboardId, int span, int collection)
  {
    final Long best = this.scores.get(leaderboardId);
    if (!this.signedIn || best == null)
    {
      request.setResult(request.a(new Status(4)));
      return;
    }
    request.setResult(new com.google.android.gms.games.b.o()
    {
      public Status b()
      {
        return new Status(0);
      }

      public com.google.android.gms.games.b.e c()
      {
        return new com.google.android.gms.games.b.e(best);
      }
    });
  }

  public <R extends r> void a(f<R> request, boolean forceReload)
  {
    request.setResult(request.a(new Status(0)));
  }
}
