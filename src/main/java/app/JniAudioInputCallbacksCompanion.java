package app;

/** The companion object of JniAudioInputCallbacks (its static Companion field); it holds no state. */
public final class JniAudioInputCallbacksCompanion {
    /** The int is the constructor marker of the Kotlin companion; it is ignored. */
    public JniAudioInputCallbacksCompanion(int unused) {
    }
}
