package com.mivator.a.touch;

class ScoreLoadedCallback
  implements com.google.android.gms.common.api.s<com.google.android.gms.games.b.o>
{
  final GameActivity game;

  ScoreLoadedCallback(GameActivity game)
  {
    this.game = game;
  }

  public void a(com.google.android.gms.games.b.o result)
  {
    com.google.android.gms.games.b.e playerScore = result.c();
    // A null score leaves both score and scoreLoaded as they were.
    if (playerScore != null)
    {
      this.game.score = playerScore.e();
      this.game.scoreLoaded = true;
    }
  }
}
