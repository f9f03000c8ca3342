/*
 * Presents an int array as a read-only, random-access list view that answers contains and isEmpty
 * straight from the array.
 */
package app.assistant;

import java.util.RandomAccess;

public final class IntArrayAsList extends AbstractPrimitiveList<Integer> implements RandomAccess {
    public final int[] ints;

    public IntArrayAsList(int[] ints) {
        super(0);
        this.ints = ints;
    }

    @Override
    public final boolean contains(Object o) {
        // Only Integer arguments can match, so a Long 5 or a String "5" returns false even when 5
        // is stored.
        if (o instanceof Integer) {
            int value = BoxedFlags.toInt(o);
            int[] is = ints;
            int length = is.length;
            for (int i = 0; i < length; i++) {
                // The linear scan returns true at the first equal element; if nothing matches, the
                // loop ends and the method falls through to false.
                if (value == is[i]) {
                    boolean found = true;
                    if (i < 0) {
                        break;
                    }
                    return found;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return BoolOps.isZero(ints.length);
    }
}
