/*
 * Holds one shared Comparator, an IntComparator built with argument 1.
 */
package app.assistant;

import java.util.Comparator;

public abstract class SortComparators {
    public static final Comparator comparator = new IntComparator(1);
}
