package app.assistant;

/** Who a transcription card speaks for: the user's input or the assistant's response. */
public enum TranscriptionType {
    USER_INPUT,
    RESPONSE
}
