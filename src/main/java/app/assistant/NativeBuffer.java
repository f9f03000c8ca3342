/*
 * Contract for a fixed-size native memory region addressed by offset, offering single-byte reads,
 * bulk array reads and writes, buffer-to-buffer copies, and closing.
 */
package app.assistant;

import java.nio.ByteBuffer;

public interface NativeBuffer {
    byte read(int offset);

    int read(int offset, byte[] buffer, int bufferOffset, int length);

    int write(int offset, byte[] buffer, int bufferOffset, int length);

    void copy(int offset, NativeBuffer other, int otherOffset, int count);

    long getNativePtr();

    long getUniqueId();

    int getSize();

    ByteBuffer getByteBuffer();

    boolean isClosed();

    void close();
}
