package app.assistant;

import android.os.Bundle;

/**
 * Outgoing message carrying a SpeechState; it cannot be rebuilt from a bundle, since fromBundle
 * always throws an unsupported-operation error naming a one-way message.
 */
public final class OneWayEventMessage implements ArgsSerializable,
    ArgsCreator<OneWayEventMessage> {
  public final OneWayEventMessage self;

  public final SpeechState state;

  public OneWayEventMessage(final SpeechState state) {
    this.state = state;
    self = this;
  }

  @Override
  public final OneWayEventMessage fromBundle(final Bundle bundle) {
    throw Preconditions.unsupportedOperation("One Way Message");
  }

  @Override
  public final OneWayEventMessage resolve() {
    return self;
  }
}
