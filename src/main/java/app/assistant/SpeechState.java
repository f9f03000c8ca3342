package app.assistant;

/**
 * States of a speech response; the listeners shown map completion, cancellation and errors onto
 * SPEECH_ENDING or SPEECH_INTERRUPTED.
 */
public enum SpeechState {
  RESPONDING(),
  SPEECH_PREPARED(),
  SPEECH_STARTING(),
  SPEECH_ENDING(),
  SPEECH_INTERRUPTED(),
  UNKNOWN();

  private SpeechState() {
  }
}
