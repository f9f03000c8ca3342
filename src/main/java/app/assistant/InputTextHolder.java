package app.assistant;

/**
 * Immutable argument holding one text string, built by TextArgsCreator; resolve returns the
 * instance itself.
 */
public final class InputTextHolder implements ArgsSerializable {
  public final String text;

  public InputTextHolder(final String text) {
    this.text = text;
  }

  @Override
  public final InputTextHolder resolve() {
    return this;
  }
}
