package app.assistant;

/**
 * Immutable pair of autocorrection flags, read from a bundle by AutocorrectionArgsCreator and
 * carried as an argument; resolve returns the same instance.
 */
public final class AutocorrectFlags implements ArgsSerializable {
  public final boolean lastWordAutocorrected;

  public final boolean fromAutocorrection;

  public AutocorrectFlags(final boolean lastWordAutocorrected, final boolean fromAutocorrection) {
    this.lastWordAutocorrected = lastWordAutocorrected;
    this.fromAutocorrection = fromAutocorrection;
  }

  @Override
  public final AutocorrectFlags resolve() {
    return this;
  }
}
