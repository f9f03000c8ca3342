package app.assistant;

import android.os.Bundle;

/**
 * Builds an InputTextHolder, giving empty text when the bundle is null, lacks inputText, or maps
 * it to null.
 */
public final class TextArgsCreator implements ArgsCreator<InputTextHolder> {
  @Override
  public final InputTextHolder fromBundle(final Bundle bundle) {
    String inputText = "";
    if (bundle != null) {
      inputText = bundle.containsKey("inputText") ? bundle.getString("inputText", "") : "";
    }
    return new InputTextHolder(inputText);
  }
}
