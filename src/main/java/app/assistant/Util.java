package app.assistant;

/** Shared constants of the HTTP client's streams. */
public final class Util {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private Util() {
    }
}
