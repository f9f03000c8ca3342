/*
 * Keeps one stack of open sections per thread through a ThreadLocal, with one sequence counter
 * shared by all threads so each created section gets a distinct number. createSection builds a
 * child of the given parent, or a root, and push puts it on the current thread's stack and then
 * notifies Tracer2.listener.
 */
package app.assistant;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public final class TraceStack {
  public final Tracer2 owner;
  public final ThreadLocal<TraceStackArray> stack;
  public final AtomicInteger sequence = SimpleFactories.newAtomicInteger();

  public TraceStack(Tracer2 owner) {
    this.stack = new ThreadLocal<>();
    this.owner = owner;
  }

  public static final TraceSection createSection(TraceSection parent, TraceStack stack, String tag, int mask, int flags) {
    long threadId = MiscUtils.currentThreadId();
    int sequence = stack.sequence.getAndIncrement();
    NoResultKey attributes;
    // A root gets the shared NoResultKey and -1 for parent start time and sequence, while a child
    // inherits its parent's attributes and records the parent's start time and sequence.
    if (parent == null) {
      attributes = NoResultKey.INSTANCE;
    } else {
      attributes = parent.attributes;
    }

    long parentStartTime2;
    int parentSequence;
    if (parent == null) {
      parentSequence = -1;
      parentStartTime2 = -1;
    } else {
      parentStartTime2 = parent.startTime;
      parentSequence = parent.sequence;
    }

    // The last argument, the value from MiscUtils.currentThreadId(), becomes the section's
    // startTime.
    return new TraceSection(stack,
        attributes,
        NoValueKey.INSTANCE,
        tag,
        parentSequence,
        sequence,
        mask,
        flags,
        parentStartTime2,
        threadId);
  }

  public static final void push(TraceSection section, TraceStack stack) {
    TraceStackArray ctxStack = stack.stack.get();
    if (ctxStack == null) {
      ctxStack = new TraceStackArray();
      stack.stack.set(ctxStack);
    }
    Object[] array = ctxStack.elements;
    int length = array.length;
    int size = ctxStack.size;
    if (size >= length) {
      // Arrays under 64 slots double and larger ones grow by half, so 8 becomes 16 and 64 becomes
      // 96; a negative new length means the int overflowed.
      int growth = length < 64 ? length : length >> 1;
      int newLength = length + growth;
      if (newLength < 0) {
        throw StringUtils.formatCapacity(
            "Stack reached max capacity of ", "!", size);
      }
      array = Arrays.copyOf(array, newLength);
      ctxStack.elements = array;
    }
    array[ctxStack.size++] = section;
    // Listeners see the section only after it is on the stack.
    TraceSink listener = Tracer2.listener;
    if (listener != null) {
      listener.onSectionBegin(section);
    }
  }

}
