/*
 * Argument that acts as its own creator; fromBundle requires a bundle, looks up inputText and
 * MessageKey when present, and returns a new instance.
 */
package app.assistant;

import android.os.Bundle;

public final class SelfCreatingArgs implements ArgsSerializable, ArgsCreator<SelfCreatingArgs> {
  public SelfCreatingArgs self;

  public SelfCreatingArgs() {
    this.self = this;
  }

  @Override
  public final SelfCreatingArgs fromBundle(final Bundle bundle) {
    Preconditions.checkNotNull(bundle, 0);
    if (bundle.containsKey("inputText")) {
      bundle.getString("inputText");
    }

    if (bundle.containsKey("MessageKey")) {
      bundle.getString("MessageKey");
    }
    final SelfCreatingArgs args = new SelfCreatingArgs(0);
    // The int constructor leaves self null, so it is set here; without it resolve would return
    // null.
    args.self = args;
    return args;
  }

  @Override
  public final SelfCreatingArgs resolve() {
    return self;
  }

  public SelfCreatingArgs(final int ignored) {
  }
}
