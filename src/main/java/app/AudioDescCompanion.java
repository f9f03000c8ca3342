package app;

/** The companion object of JniAudioDesc (its static Companion field); it holds no state. */
public final class AudioDescCompanion {
    /** The int is the constructor marker of the Kotlin companion; it is ignored. */
    public AudioDescCompanion(int unused) {
    }
}
