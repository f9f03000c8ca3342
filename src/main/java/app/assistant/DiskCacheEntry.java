package app.assistant;

/** An entry read from a disk cache: the bytes of the cached file, held until it is closed. */
public final class DiskCacheEntry {
    private Object bytes;

    /** Takes the value the holder refers to; the holder may be closed afterwards. */
    public DiskCacheEntry(Holder2 holder) {
        this.bytes = holder.value;
    }

    /** Lets go of the bytes. */
    public synchronized void close() {
        this.bytes = null;
    }
}
