package app.assistant;

import java.nio.ByteBuffer;

/** A {@link NativeBuffer2} backed by a {@link String}. */
public final class StringBackedByteBuffer extends NativeBuffer2 {

  /**
   * The string is kept as given. A ByteBuffer is built only on request.
   */
  public final String sourceString;

  /**
   * Constructor for StringBackedByteBuffer.
   *
   * @param sourceString {@link String} used to create the {@link ByteBuffer}
   */
  public StringBackedByteBuffer(String sourceString) {
    this.sourceString = sourceString;
  }

  /** {@link NativeBuffer2} implementation of getJavaByteBuffer. */
  @Override
  public final ByteBuffer getJavaByteBuffer() {
    // This wraps again on every call, and nothing is stored for later calls.
    return NativeBuffer2.wrapString(sourceString);
  }

}
