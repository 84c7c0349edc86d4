/*
 * Empty engine marker type for audio, implemented by AndroidAudio.
 */
package com.mivator.engine;

public abstract interface AudioSystem
{
}
