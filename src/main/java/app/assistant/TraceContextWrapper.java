/*
 * Handle that reports everything from another context but whose close does nothing. Tracer2
 * returns one when a call reuses the section already on top of the stack, so closing the handle
 * leaves that section open for its owner.
 */
package app.assistant;

public final class TraceContextWrapper implements TraceContext {
  public final TraceContext delegate;

  public TraceContextWrapper(TraceContext context) {
    // Unwrapping here keeps delegate from being another wrapper, so each call forwards only one
    // level.
    this.delegate = context instanceof TraceContextWrapper ? ((TraceContextWrapper) context).delegate : context;
  }

  @Override
  public long getParentStartTime() {
    return delegate.getParentStartTime();
  }

  @Override
  public int getParentSequence() {
    return delegate.getParentSequence();
  }

  @Override
  public long getStartTime() {
    return delegate.getStartTime();
  }

  @Override
  public String getTag() {
    return delegate.getTag();
  }

  @Override
  public int getFlags() {
    return delegate.getFlags();
  }

  @Override
  public int getSequence() {
    return delegate.getSequence();
  }

  @Override
  public boolean hasTimestamp() {
    return delegate.hasTimestamp();
  }

  @Override
  public boolean isSameSection(TraceContext other) {
    return delegate.isSameSection(other);
  }

  @Override
  public boolean isEnabledFor(int flags) {
    return delegate.isEnabledFor(flags);
  }

  @Override
  public void close() {}

}
