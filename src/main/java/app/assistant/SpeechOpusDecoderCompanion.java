package app.assistant;

/** The companion object of SpeechOpusDecoder (its static Companion field); it holds no state. */
public final class SpeechOpusDecoderCompanion {
    /** The int is the constructor marker of the Kotlin companion; it is ignored. */
    public SpeechOpusDecoderCompanion(int unused) {
    }
}
