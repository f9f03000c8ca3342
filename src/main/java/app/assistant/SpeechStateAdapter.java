package app.assistant;

/**
 * Response callback that reports speech outcomes to SharedSdkRegistry.transition and ignores audio
 * bytes.
 */
public final class SpeechStateAdapter implements ResponseCallback {
  public final SharedSdkRegistry notifier;

  public SpeechStateAdapter(final SharedSdkRegistry notifier) {
    this.notifier = notifier;
  }

  @Override
  public final void onBytesReceived(final byte[] data) {}

  @Override
  public final void onCompleted(final boolean interrupted) {
    // Interrupted completion maps to SPEECH_INTERRUPTED; normal completion maps to SPEECH_ENDING.
    SharedSdkRegistry.transition(interrupted ? SpeechState.SPEECH_INTERRUPTED : SpeechState.SPEECH_ENDING, notifier);
  }

  @Override
  public final void onCancelled() {
    SharedSdkRegistry.transition(SpeechState.SPEECH_ENDING, notifier);
  }

  @Override
  public final void onError() {
    SharedSdkRegistry.transition(SpeechState.SPEECH_ENDING, notifier);
  }
}
