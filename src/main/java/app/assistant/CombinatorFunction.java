/*
 * Implements several two-argument operations in one class, chosen by the kind fixed at
 * construction; invoke switches on kind, and any kind other than 0 to 4 returns null.
 */
package app.assistant;

public final class CombinatorFunction implements Callback, BinaryAction {
  public final int kind;

  public CombinatorFunction(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(final Object A, final Object B) {
    switch (kind) {
      default:
        return null;
      // Kind 0 passes both arguments to Preconditions.combine.
      case 0:
        return Preconditions.combine(A, B);
      // Kind 1 ignores B and returns A plus one, so 4 gives 5.
      case 1: {
        final int count = CommonHelpers.unboxInt(A);
        return count + 1;
      }
      // Kind 2 returns A when B is not a ContextElement; otherwise it counts from A, treating a
      // non-Integer A as 1, so a String A gives 2.
      case 2: {
        if (!(B instanceof ContextElement)) {
          return A;
        }
        int count = 1;
        if (A instanceof Integer) {
          final Integer boxed = (Integer) A;
          count = 1;
          if (boxed != null) {
            count = boxed;
          }
          // An Integer zero returns B itself instead of a count; 3 would return 4.
          if (count == 0) {
            return B;
          }
        }
        count++;
        return count;
      }
      // Kind 3 keeps a non-null A, and only when A is null does it return B if B is a
      // ContextElement.
      case 3: {
        if (A == null) {
          if (B instanceof ContextElement) {
            return B;
          }
          return null;
        }
        return A;
      }
      // Kind 4 records each ContextElement in the IndexedSlots at its index and moves the index
      // forward, so values and elements stay in step.
      case 4: {
        final IndexedSlots state = (IndexedSlots) A;
        if (B instanceof ContextElement) {
          // Install the element's value in its thread-local and keep the previous one
          final ThreadLocalElement holder = (ThreadLocalElement) ((ContextElement) B);
          final Object previous = holder.threadLocal.get();
          holder.threadLocal.set(holder.value);
          final Object[] values = state.values;
          final int index = state.index;
          values[index] = previous;
          state.elements[index] = holder;
          state.index = index + 1;
          return state;
        }
        return state;
      }
    }
  }
}
