/*
 * Byte buffer sink with write and close operations.
 */
package com.meta.air.streams;

import java.nio.ByteBuffer;

public interface OutputStream {
    void write(ByteBuffer buf);

    void close();
}
