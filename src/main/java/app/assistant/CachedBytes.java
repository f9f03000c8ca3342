package app.assistant;

/** The bytes read from a cache file. */
public final class CachedBytes {
    public final byte[] bytes;

    public CachedBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
