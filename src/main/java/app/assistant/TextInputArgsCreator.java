package app.assistant;

import android.os.Bundle;

/**
 * Builds TextInputArgs from a non-null bundle's text, candidate array and panel string.
 */
public final class TextInputArgsCreator implements ArgsCreator<TextInputArgs> {
  @Override
  public final TextInputArgs fromBundle(final Bundle bundle) {
    bundle.getString("inputContext", "");
    final String inputText = bundle.getString("inputText", "");
    // A missing inputCandidates key gives a null array, unlike the string keys, which default to
    // empty.
    final String[] inputCandidates = bundle.getStringArray("inputCandidates");
    final String requestingPanel = bundle.getString("requestingPanel", "");
    return new TextInputArgs(inputText, inputCandidates, requestingPanel);
  }
}
