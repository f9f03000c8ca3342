package app;

/** The companion object of JniInputStream (its static Companion field); it holds no state. */
public final class JniInputStreamCompanion {
    /** The int is the constructor marker of the Kotlin companion; it is ignored. */
    public JniInputStreamCompanion(int unused) {
    }
}
