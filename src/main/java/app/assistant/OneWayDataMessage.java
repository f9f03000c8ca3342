package app.assistant;

import android.os.Bundle;

/**
 * Outgoing message wrapping a byte array, such as audio bytes in SpeechAudioListener; fromBundle
 * always throws, so it is only built directly.
 */
public final class OneWayDataMessage implements ArgsSerializable, ArgsCreator<OneWayDataMessage> {
  public final OneWayDataMessage self;

  public final byte[] data;

  public OneWayDataMessage(final byte[] data) {
    this.data = data;
    self = this;
  }

  @Override
  public final OneWayDataMessage fromBundle(final Bundle bundle) {
    throw Preconditions.unsupportedOperation("One Way Message");
  }

  @Override
  public final OneWayDataMessage resolve() {
    return self;
  }
}
