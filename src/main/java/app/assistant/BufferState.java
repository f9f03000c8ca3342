/*
 * A mutable holder that pairs a byte buffer with a ready flag and a shared reference count.
 */
package app.assistant;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class BufferState {
    public ByteBuffer buffer;
    public boolean ready;
    public AtomicInteger refCount;
}
