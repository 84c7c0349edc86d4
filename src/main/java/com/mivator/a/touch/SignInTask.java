/*
 * Lets startSignIn run the activity's h() on the UI thread.
 */
package com.mivator.a.touch;

class SignInTask
  implements Runnable
{
  final GameActivity game;

  SignInTask(GameActivity game)
  {
    this.game = game;
  }

  public void run()
  {
    this.game.h();
  }
}
