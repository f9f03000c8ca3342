package app;

/** The companion object of JniAudioPlayerCallback (its static Companion field); it holds no state. */
public final class JniAudioPlayerCallbackCompanion {
    /** The int is the constructor marker of the Kotlin companion; it is ignored. */
    public JniAudioPlayerCallbackCompanion(int unused) {
    }
}
