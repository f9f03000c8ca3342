package app.assistant;

import java.nio.ByteBuffer;

/**
 * Subclasses expose their memory as a ByteBuffer.
 */
public abstract class NativeBuffer2 {
  public abstract ByteBuffer getJavaByteBuffer();
}
