package app.assistant;

import android.os.Bundle;

/**
 * Builds AutocorrectFlags from a non-null bundle's two boolean keys; a missing key reads as false,
 * so an empty bundle gives both flags false.
 */
public final class AutocorrectionArgsCreator implements ArgsCreator<AutocorrectFlags> {
  @Override
  public final AutocorrectFlags fromBundle(final Bundle bundle) {
    final boolean lastWordAutocorrected = bundle.getBoolean("lastWordAutocorrected");
    final boolean fromAutocorrection = bundle.getBoolean("fromAutocorrection");
    return new AutocorrectFlags(lastWordAutocorrected, fromAutocorrection);
  }
}
