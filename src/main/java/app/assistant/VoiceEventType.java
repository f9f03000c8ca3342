package app.assistant;

/** The voice-interaction events a latency marker notes once per interaction. */
public enum VoiceEventType {
    INTERACTION_STARTED,
    AUDIO_STARTED,
    ALREADY_LOGGED_ATTENTION_SYSTEM,
}
