/*
 * Latency logger for voice commands that wraps the base endInteraction with debug logs before and
 * after; neither constructor adds anything to the base.
 */
package app.assistant;

public final class VoiceCommandLatencyLogger extends BaseLatencyLogger {
  public VoiceCommandLatencyLogger() {
  }

  public VoiceCommandLatencyLogger(int i) {
  }

  @Override
  public final void endInteraction(short s) {
    // The state s is logged before the base handles it.
    LoggerFacade.logDebugWithArg(s, "OculusAssistantVoiceCommandLatencyLogger", "End interaction with state %d");
    super.endInteraction(s);
    LoggerFacade.logDebugWithArgs(false, null, "OculusAssistantVoiceCommandLatencyLogger", "set logger redaction settings: shouldRedactTranscription %s, redactionReason %s");
  }
}
