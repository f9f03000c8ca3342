/*
 * Phantom reference to a ByteBuffer, registered on a queue, that keeps the descriptor, length,
 * address and debug name. Since a phantom reference's get returns null, these fields are what
 * remains readable once the reference is enqueued.
 */
package app.assistant;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;

public final class PhantomBufferRef extends PhantomReference {
    public final int fd;
    public final String debugName;
    public final int length;
    public final long address;

    public PhantomBufferRef(final String debugName, final ReferenceQueue referenceQueue, final ByteBuffer byteBuffer, final int fd, final int length, final long address) {
        super(byteBuffer, referenceQueue);
        this.fd = fd;
        this.length = length;
        this.address = address;
        this.debugName = debugName;
    }
}
