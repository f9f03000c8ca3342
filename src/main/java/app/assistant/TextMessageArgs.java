package app.assistant;

import android.os.Bundle;

/**
 * Text message argument that acts as its own creator; resolve returns the instance.
 */
public final class TextMessageArgs implements ArgsSerializable, ArgsCreator<TextMessageArgs> {
  public final TextMessageArgs self = this;

  public TextMessageArgs() {
  }

  public TextMessageArgs(final String messageKey, final String inputText) {
  }

  @Override
  public final TextMessageArgs fromBundle(final Bundle bundle) {
    // fromBundle requires a bundle.
    Preconditions.checkNotNull(bundle, 0);
    String inputText = "";
    // inputText stays empty when the key is absent and falls back to empty when it maps to null.
    if (bundle.containsKey("inputText") && (inputText = bundle.getString("inputText")) == null) {
      inputText = "";
    }

    String messageKey = "";
    // MessageKey follows the same rule, so both strings handed to the constructor are never null.
    if (bundle.containsKey("MessageKey") && (messageKey = bundle.getString("MessageKey")) == null) {
      messageKey = "";
    }

    return new TextMessageArgs(messageKey, inputText);
  }

  @Override
  public final TextMessageArgs resolve() {
    return self;
  }
}
