package app.assistant;

/**
 * Stateless transcription argument whose resolve returns the instance itself.
 */
public final class TranscriptionState2 implements ArgsSerializable {
  @Override
  public final TranscriptionState2 resolve() {
    return this;
  }
}
