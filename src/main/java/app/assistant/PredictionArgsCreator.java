package app.assistant;

import android.os.Bundle;

/**
 * Builds a TextHolder2 from inputText, with an empty string as the default when the key is
 * missing.
 */
public final class PredictionArgsCreator implements ArgsCreator<TextHolder2> {
  @Override
  public final TextHolder2 fromBundle(final Bundle params) {
    // A null bundle is replaced by ObjectFactories.newBundle() before any read.
    final Bundle bundle = params != null ? params : ObjectFactories.newBundle();
    final String inputText = bundle.getString("inputText", "");
    bundle.getString("requestingPanel", "");
    return new TextHolder2(inputText);
  }
}
