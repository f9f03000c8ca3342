/*
 * Shares one zero-capacity heap ByteBuffer, created once at class load.
 */
package app.assistant;

import java.nio.ByteBuffer;

public abstract class EmptyBuffers {
    public static final ByteBuffer EMPTY;

    static {
        EMPTY = ByteBuffer.allocate(0);
    }
}
