/*
 * Serves as a base for sources that read from streamState.source through their own TimeoutSlot. If
 * an upstream read throws IOException, read notifies the stream's errorHandler, finishes the
 * stream and rethrows the same exception. finishRead ends the stream only from state 5 and leaves
 * state 6 unchanged.
 */
package app.assistant;

import java.io.IOException;

public abstract class FramedSource implements ByteSource {
  public boolean closed;
  public final StreamState streamState;
  public final TimeoutSlot timeoutSlot;

  public FramedSource(StreamState streamState) {
    this.streamState = streamState;
    Timeout none = Timeout.NONE;
    Timeout timeout = streamState.source.timeout();
    TimeoutSlot timeoutSlot = new TimeoutSlot();
    if (timeout == null) {
      throw Checks.illegalArgumentWith("delegate == null");
    }
    timeoutSlot.delegate = timeout;
    this.timeoutSlot = timeoutSlot;
  }

  /** Detaches the timeout and moves the stream to state 6 unless it is already there. */
  public final void finishRead() {
    StreamState streamState = this.streamState;
    int state = streamState.state;
    // State 6 returns at once, so repeated calls are harmless; any state other than 5 or 6 throws
    // from Exceptions.unexpectedState.
    if (state != 6) {
      if (state != 5) {
        throw Exceptions.unexpectedState("state: ", state);
      }
      TimeoutSlot timeoutSlot = this.timeoutSlot;
      Timeout previous = timeoutSlot.delegate;
      timeoutSlot.delegate = Timeout.NONE;
      previous.clearDeadline();
      previous.throwIfReached();
      streamState.state = 6;
    }
  }

  @Override
  public long read(Buffer2 sink, long byteCount) {
    try {
      try {
        // Lets the IOException from the upstream read be caught here.
        if (false) {
          throw (IOException) null;
        }
        return this.streamState.source.read(sink, byteCount);
      } catch (IOException e) {
        this.streamState.errorHandler.handle();
        // If finishRead throws because the state is neither 5 nor 6, its exception replaces the
        // IOException.
        finishRead();
        throw e;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final Timeout timeout() {
    return this.timeoutSlot;
  }

  // Rethrows the given throwable unchanged, checked or not.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
