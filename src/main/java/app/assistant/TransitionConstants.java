package app.assistant;

/** Values of animated content's sizes. */
public final class TransitionConstants {
    /** No size measured or set (Compose's InvalidSize: both dimensions Int.MIN_VALUE). */
    public static final long UNSET = ((long) Integer.MIN_VALUE << 32) | (Integer.MIN_VALUE & 0xFFFFFFFFL);

    private TransitionConstants() {
    }
}
