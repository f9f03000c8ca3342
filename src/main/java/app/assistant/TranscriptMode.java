package app.assistant;

/** What the user lets the assistant keep of their voice interactions. */
public enum TranscriptMode {
    /** Recordings and transcripts are kept. */
    ENABLE,
    /** Only transcripts are kept. */
    TRANSCRIPTS_ONLY,
    /** Neither is kept. */
    DISABLE
}
