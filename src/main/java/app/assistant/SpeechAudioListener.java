/*
 * Receives speech-response callbacks for one SpeechRequest and reports them to its SpeechSession.
 */
package app.assistant;

import android.os.Bundle;

public final class SpeechAudioListener implements ResponseCallback {
  public final SpeechSession handler;
  public final SpeechRequest request;

  public SpeechAudioListener(final SpeechRequest request, final SpeechSession handler) {
    this.handler = handler;
    this.request = request;
  }

  /**
   * Audio bytes are forwarded only when the request asked for audio.
   */
  @Override
  public final void onBytesReceived(final byte[] data) {
    Preconditions.checkNotNull(data, 0);
    if (request.returnAudio) {
      final OneWayDataMessage message = new OneWayDataMessage(data);
      final Bundle bundle = ObjectFactories.newBundle();
      bundle.putByteArray("audioData", message.data);
      // The bytes go out under "audioData" as a "TTSSpeechAudioMessage" on the session's message
      // bus to its audio subscribers.
      BundleHolder.deliver(bundle, handler.messageBus, "TTSSpeechAudioMessage", handler.audioSubscribers);
    }
  }

  @Override
  public final void onCompleted(final boolean interrupted) {
    // Interrupted completion maps to SPEECH_INTERRUPTED; normal completion maps to SPEECH_ENDING.
    SpeechSession.transition(interrupted ? SpeechState.SPEECH_INTERRUPTED : SpeechState.SPEECH_ENDING, handler);
  }

  @Override
  public final void onCancelled() {
    // Cancellation ends the speech and also stops the session's audio player.
    SpeechSession.transition(SpeechState.SPEECH_ENDING, handler);
    final AudioRecordingController recorder = handler.audioPlayer;
    // The audio player may be absent, in which case there is nothing to stop.
    if (recorder != null) {
      recorder.stop();
    }
  }

  @Override
  public final void onError() {
    SpeechSession.transition(SpeechState.SPEECH_ENDING, handler);
  }
}
