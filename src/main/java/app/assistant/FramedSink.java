/*
 * Passes writes straight to streamState.sink without chunk framing, after checking that byteCount
 * lies between 0 and source.size. close writes no trailer; it only detaches the timeout and sets
 * streamState.state to 3.
 */
package app.assistant;

public final class FramedSink implements ByteSink {
  public boolean closed;
  public final StreamState streamState;
  public final TimeoutSlot timeoutSlot;

  public FramedSink(StreamState streamState) {
    this.streamState = streamState;
    Timeout none = Timeout.NONE;
    Timeout timeout = streamState.sink.timeout();
    TimeoutSlot timeoutSlot = new TimeoutSlot();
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
    if (this.closed) {
      throw HashUtils.closedError();
    }
    long size = source.size;
    byte[] emptyBytes = Util.EMPTY_BYTES;
    // Example: with source.size 10, a byteCount of 10 passes, while 12 or -1 throws
    // ArrayIndexOutOfBoundsException before anything is written.
    if (byteCount < 0 || 0 > size || size < byteCount) {
      throw new ArrayIndexOutOfBoundsException();
    }
    this.streamState.sink.write(source, byteCount);
  }

  @Override
  public final void close() {
    if (!this.closed) {
      this.closed = true;
      StreamState streamState = this.streamState;
      TimeoutSlot timeoutSlot = this.timeoutSlot;
      Timeout previous = timeoutSlot.delegate;
      // Timeout.NONE replaces the stream's timeout before the old deadline is cleared, so later
      // timeout() calls return NONE.
      timeoutSlot.delegate = Timeout.NONE;
      previous.clearDeadline();
      previous.throwIfReached();
      streamState.state = 3;
    }
  }

  @Override
  public final void flush() {
    if (!this.closed) {
      this.streamState.sink.flush();
    }
  }
}
