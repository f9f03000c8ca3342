package app.assistant;

/** The companion object of SpeechOpusEncoder (its static Companion field); it holds no state. */
public final class SpeechOpusEncoderCompanion {
    /** The int is the constructor marker of the Kotlin companion; it is ignored. */
    public SpeechOpusEncoderCompanion(int unused) {
    }
}
