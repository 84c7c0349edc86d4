/*
 * The constructor routes the volume keys to the music stream and keeps the activity's assets along
 * with a SoundPool that allows 20 concurrent streams on that stream.
 */
package com.mivator.a.touch;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import com.mivator.engine.AudioSystem;

public class AndroidAudio
  implements AudioSystem
{
  private AssetManager assets;
  private SoundPool soundPool;

  public AndroidAudio(Activity activity)
  {
    activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    this.assets = activity.getAssets();
    this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
  }
}
