package app.assistant;

/** The view state of the new assistant UI while it listens: the transcription so far (null before any). */
public final class TranscriptionState {
    public final String transcription;

    public TranscriptionState(String transcription) {
        this.transcription = transcription;
    }
}
