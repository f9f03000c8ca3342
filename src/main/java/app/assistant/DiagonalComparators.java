/*
 * Holds one shared comparator that DiffingAdapter uses to sort diagonal runs.
 */
package app.assistant;

import java.util.Comparator;

public abstract class DiagonalComparators {

    public static final Comparator comparator = new IndexedComparator(9);

    public DiagonalComparators() {
    }
}
