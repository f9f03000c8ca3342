package app.assistant;

/** The assistant UI's state while the user's words are transcribed: the transcription so far. */
public final class TranscribingState {
    public final String transcription;

    public TranscribingState(String transcription) {
        this.transcription = transcription;
    }

    @Override
    public String toString() {
        return "Transcribing(" + transcription + ")";
    }
}
