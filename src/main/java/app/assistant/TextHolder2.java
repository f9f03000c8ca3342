package app.assistant;

/**
 * Immutable argument holding one text string, built by PredictionArgsCreator; resolve returns the
 * instance itself.
 */
public final class TextHolder2 implements ArgsSerializable {
  public final String text;

  public TextHolder2(final String text) {
    this.text = text;
  }

  @Override
  public final TextHolder2 resolve() {
    return this;
  }
}
