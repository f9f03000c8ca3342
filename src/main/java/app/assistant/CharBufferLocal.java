/*
 * Gives each thread its own 1024-char array, created on that thread's first read and reused by it
 * afterwards.
 */
package app.assistant;

public final class CharBufferLocal extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return new char[1024];
    }
}
