package app.assistant;

import android.os.Bundle;

/**
 * Argument holding one message string that also acts as its own creator, reading the "message"
 * key.
 */
public final class MessageArgs implements ArgsSerializable, ArgsCreator<MessageArgs> {
  public final MessageArgs self;

  public final String message;

  /**
   * A no-argument instance has a null message and can serve as the creator that calls fromBundle.
   */
  public MessageArgs() {
    this(null);
  }

  public MessageArgs(final String message) {
    this.message = message;
    self = this;
  }

  @Override
  public final MessageArgs fromBundle(final Bundle bundle) {
    Preconditions.checkNotNull(bundle, 0);
    // A missing "message" key gives a null message.
    final String message = bundle.getString("message");
    return new MessageArgs(message);
  }

  @Override
  public final MessageArgs resolve() {
    return self;
  }
}
