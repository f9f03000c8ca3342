/*
 * Writes HTTP-style chunked frames to streamState.sink. Each nonzero write emits the count through
 * writeHexLong, CRLF, the bytes and a further CRLF. close writes the zero-length terminator
 * "0\r\n\r\n", detaches the timeout and sets streamState.state to 3.
 */
package app.assistant;

public final class ChunkedSink implements ByteSink {
  public boolean closed;
  public final StreamState streamState;
  public final TimeoutSlot timeoutSlot;

  public ChunkedSink(StreamState streamState) {
    this.streamState = streamState;
    Timeout none = Timeout.NONE;
    Timeout timeout = streamState.sink.timeout();
    TimeoutSlot timeoutSlot = new TimeoutSlot();
    // A sink without a timeout fails construction with IllegalArgumentException.
    if (timeout == null) {
      throw Checks.illegalArgumentWith("delegate == null");
    }
    timeoutSlot.delegate = timeout;
    this.timeoutSlot = timeoutSlot;
  }

  @Override
  public final Timeout timeout() {
    return this.timeoutSlot;
  }

  @Override
  public final void write(Buffer2 source, long byteCount) {
    if (this.closed != true) {
      // A zero-byte write emits nothing, so it can never produce the "0" terminator that only
      // close may write.
      if (byteCount != 0) {
        BufferSink bufferSink = this.streamState.sink;
        bufferSink.writeHexLong(byteCount);
        bufferSink.writeUtf8("\r\n");
        bufferSink.write(source, byteCount);
        bufferSink.writeUtf8("\r\n");
        return;
      }
      return;
    }
    throw HashUtils.closedError();
  }

  @Override
  public final synchronized void close() {
    if (!this.closed) {
      this.closed = true;
      StreamState streamState = this.streamState;
      streamState.sink.writeUtf8("0\r\n\r\n");
      TimeoutSlot timeoutSlot = this.timeoutSlot;
      // Timeout.NONE is swapped in before the old deadline is cleared, so timeout() no longer
      // hands out the stream's timeout once the sink is closed.
      Timeout previous = timeoutSlot.delegate;
      timeoutSlot.delegate = Timeout.NONE;
      previous.clearDeadline();
      previous.throwIfReached();
      streamState.state = 3;
    }
  }

  @Override
  public final synchronized void flush() {
    if (!this.closed) {
      this.streamState.sink.flush();
    }
  }
}
