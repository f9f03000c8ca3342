package app.assistant;

import java.nio.ByteBuffer;

/**
 * Subclasses expose their memory as a ByteBuffer.
 */
public abstract class NativeBuffer2 {
  public abstract ByteBuffer getJavaByteBuffer();

  /** A direct buffer holding the string's UTF-8 bytes, positioned at 0 and limited to their length. */
  public static ByteBuffer wrapString(String value) {
    byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    buffer.put(bytes);
    buffer.flip();
    return buffer;
  }
}
