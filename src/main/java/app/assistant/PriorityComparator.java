/*
 * Orders Prioritized objects by their getPriority values through Preconditions2.compare; INSTANCE
 * is the shared comparator.
 */
package app.assistant;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    public static final PriorityComparator INSTANCE;

    static {
        final PriorityComparator comparator;
        comparator = new PriorityComparator(0);
        INSTANCE = comparator;
    }

    public PriorityComparator() {
    }

    public PriorityComparator(final int i) {
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        // A null first argument yields 0; a null second argument counts as priority 0.
        return (o != null) ? Preconditions2.compare(((Prioritized) o).getPriority(), (o2 != null) ? ((Prioritized) o2).getPriority() : 0) : 0;
    }
}
