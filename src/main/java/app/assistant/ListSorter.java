package app.assistant;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// Static helper that sorts the list with the comparator once its size
// exceeds the threshold given by the precondition check.
public abstract class ListSorter extends IntermediateSorterBase {
    public static final void sortListSafely(List list, Comparator comparator) {
        boolean isSorted = Preconditions2.isPreSorted(list, comparator);
        int size = list.size();
        // When isPreSorted returns true, only lists of two or more elements are sorted. Otherwise
        // any non-empty list is sorted.
        if (size > (isSorted ? 1 : 0)) {
            Collections.sort(list, comparator);
        }
    }
}
