package app.assistant;

public final class TypeAheadState implements ArgsSerializable {
  public final boolean autocorrected;

  public final String[] candidates;

  public final boolean[] candidateAutocorrected;

  public final boolean[] candidateFlags;

  public final String text;

  /**
   * finalized and predictions are the only fields that can change after construction.
   */
  public boolean finalized;

  /**
   * The constructor always overwrites this, so passing null leaves predictions null.
   */
  public String[] predictions = new String[0];

  public TypeAheadState(
      final String text,
      final String[] candidates,
      final boolean autocorrected,
      final boolean[] candidateAutocorrected,
      final boolean[] candidateFlags,
      final String[] predictions,
      final boolean finalized) {
    this.text = text;
    this.candidates = candidates;
    this.candidateAutocorrected = candidateAutocorrected;
    this.autocorrected = autocorrected;
    this.candidateFlags = candidateFlags;
    this.predictions = predictions;
    this.finalized = finalized;
  }

  @Override
  public final TypeAheadState resolve() {
    return this;
  }
}
