/*
 * Builds an InputRequest from a non-null bundle's context, text and panel strings, with an empty
 * string for any key that is missing or null.
 */
package app.assistant;

import android.os.Bundle;

public final class ContextArgsCreator implements ArgsCreator<InputRequest> {
  @Override
  public final InputRequest fromBundle(final Bundle bundle) {
    final String inputContext = bundle.getString("inputContext", "");
    final String inputText = bundle.getString("inputText", "");
    final String requestingPanel = bundle.getString("requestingPanel", "");
    return new InputRequest(inputContext, inputText, requestingPanel);
  }
}
