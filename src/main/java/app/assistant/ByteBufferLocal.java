/*
 * Gives each thread its own 2048-byte array, created on that thread's first read and reused by it
 * afterwards.
 */
package app.assistant;

public final class ByteBufferLocal extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return new byte[2048];
    }
}
