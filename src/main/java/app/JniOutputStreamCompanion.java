package app;

/** The companion object of JniOutputStream (its static Companion field); it holds no state. */
public final class JniOutputStreamCompanion {
    /** The int is the constructor marker of the Kotlin companion; it is ignored. */
    public JniOutputStreamCompanion(int unused) {
    }
}
