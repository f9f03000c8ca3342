package app.assistant;

/** Compose colour longs: an sRGB colour is its ARGB int in the high 32 bits. */
public final class Colors {
    /** Color.Unspecified. */
    public static final long UNSPECIFIED = ComponentStyle.UNSPECIFIED;
    /** Color.Black. */
    public static final long DEFAULT = of(0xFF000000);

    private Colors() {
    }

    /** The colour long of an ARGB int. */
    public static long of(int argb) {
        return ((long) argb) << 32;
    }
}
