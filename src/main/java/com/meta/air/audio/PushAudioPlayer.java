/*
 * Audio player whose type is always Push; play returns an output stream for the given description
 * and completion callback.
 */
package com.meta.air.audio;

import com.meta.air.streams.OutputStream;

public abstract class PushAudioPlayer extends AudioPlayer {
  public final AudioPlayerType type = AudioPlayerType.Push;

  public PushAudioPlayer() {
    super(0);
  }

  @Override
  public final AudioPlayerType getType() {
    return type;
  }

  public abstract OutputStream play(AudioDesc desc, AudioPlayerCallback callback);
}
