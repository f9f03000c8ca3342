package app.assistant;

import java.util.List;

/** Looking up elements of collections. */
public final class CollectionQueries {
    private CollectionQueries() {
    }

    /** The position of the first element equal to element; -1 when there is none. */
    public static int indexOf(Iterable iterable, Object element) {
        int index = 0;
        for (Object item : iterable) {
            if (item == null ? element == null : item.equals(element)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /** The last element; null for an empty list. */
    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
