package app.assistant;

import android.os.Bundle;

/**
 * Speech request holding a message, a voice and a returnAudio flag; an instance also acts as its
 * own creator, and fromBundle builds a new request from the bundle.
 */
public final class SpeechRequest implements ArgsSerializable, ArgsCreator<SpeechRequest> {
  public final SpeechRequest self;

  public final String message;

  public final String voice;

  public final boolean returnAudio;

  /**
   * With no arguments, message and voice are null and returnAudio is false, which suits a creator
   * instance.
   */
  public SpeechRequest() {
    this(null, null, false);
  }

  public SpeechRequest(final String message, final String voice, final boolean returnAudio) {
    this.message = message;
    this.voice = voice;
    this.returnAudio = returnAudio;
    self = this;
  }

  @Override
  public final SpeechRequest fromBundle(final Bundle bundle) {
    Preconditions.checkNotNull(bundle, 0);
    final String message = bundle.getString("message");
    final String voice = bundle.getString("voice");
    // A missing returnAudio key defaults to false, so SpeechAudioListener will not forward audio
    // bytes.
    final boolean returnAudio = bundle.getBoolean("returnAudio", false);
    return new SpeechRequest(message, voice, returnAudio);
  }

  @Override
  public final SpeechRequest resolve() {
    return self;
  }
}
