/*
 * One entry on a thread's trace stack. It is fixed at creation with its parent's start time and
 * sequence, its own start time and sequence, tag, mask and flags, and the two keys that decide
 * isSameSection. close pops it only from the top of the current thread's stack, and equality uses
 * start time and sequence alone.
 */
package app.assistant;

public final class TraceSection implements TraceContext {
  public final long parentStartTime2;
  public final int parentSequence;
  public final long startTime;
  public final int sequence;
  public final String tag;
  public final int mask;
  public final NoResultKey attributes;
  public final NoValueKey dispatcher;
  public final int flags;
  public final TraceStack stack;

  public TraceSection(TraceStack stack, NoResultKey attributes, NoValueKey dispatcher, String tag, int parentSequence, int sequence, int mask, int flags, long parentStartTime2, long startTime) {
    super();
    this.attributes = attributes;
    this.sequence = sequence;
    this.startTime = startTime;
    this.tag = tag;
    this.parentSequence = parentSequence;
    this.parentStartTime2 = parentStartTime2;
    this.mask = mask;
    this.flags = flags;
    this.dispatcher = dispatcher;
    this.stack = stack;
  }

  @Override
  public long getParentStartTime() {
    return this.parentStartTime2;
  }

  @Override
  public int getParentSequence() {
    return this.parentSequence;
  }

  @Override
  public long getStartTime() {
    return this.startTime;
  }

  @Override
  public String getTag() {
    return this.tag;
  }

  @Override
  public int getFlags() {
    return this.flags;
  }

  @Override
  public int getSequence() {
    return this.sequence;
  }

  @Override
  public boolean hasTimestamp() {
    // createSection stores -1 as parentStartTime2 for a section without a parent, so this compares
    // against that marker.
    return StringUtil.toBoolean(Long.compare(this.parentStartTime2, -1L));
  }

  @Override
  public boolean isSameSection(TraceContext other) {
    // A TraceContextWrapper is not a TraceSection, so comparing against one gives false.
    return other instanceof TraceSection == false ?
        false :
        this.attributes.equals(((TraceSection) other).attributes) &&
            this.dispatcher.equals(((TraceSection) other).dispatcher);
  }

  @Override
  public boolean isEnabledFor(int flags) {
    // mask is 3 for sections from beginSection and 1 for those from resumeSection, so flags of 2
    // give 2 for the first and 0 for the second.
    return StringUtil.toBoolean(flags & this.mask);
  }

  @Override
  public void close() {
    TraceStackArray state = this.stack.stack.get();
    // A section that is not on top is left in place and no end event is sent, so sections have to
    // close in reverse order of opening.
    if (state != null && state.size != 0 &&
        state.elements[state.size - 1] == this) {
      state.elements[state.size - 1] = null;
      state.size--;
      int threshold = 64;
      // Once empty, an array grown past 64 slots is dropped, so the next push on this thread
      // starts a new one.
      if (state.size == 0 && state.elements.length > threshold) {
        this.stack.stack.set(null);
      }
      TraceSink listener = Tracer2.listener;
      if (listener != null) {
        listener.onSectionEnd(this);
      }
    }
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && this.getClass() == object.getClass()) {
      TraceSection section = (TraceSection) object;
      if (this.startTime == section.startTime &&
          this.sequence == section.sequence) {
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return StringUtil.hashLong(this.startTime) + this.sequence;
  }
}
