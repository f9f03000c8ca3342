package app.assistant;

import android.os.Bundle;

/**
 * Outgoing message carrying a SpeechState; it cannot be rebuilt from a bundle, since fromBundle
 * always throws an unsupported-operation error naming a one-way message.
 */
public final class OneWayStateMessage implements ArgsSerializable,
    ArgsCreator<OneWayStateMessage> {
  public final OneWayStateMessage self;

  public final SpeechState state;

  public OneWayStateMessage(final SpeechState state) {
    this.state = state;
    self = this;
  }

  @Override
  public final OneWayStateMessage fromBundle(final Bundle bundle) {
    throw Preconditions.unsupportedOperation("One Way Message");
  }

  @Override
  public final OneWayStateMessage resolve() {
    return self;
  }
}
