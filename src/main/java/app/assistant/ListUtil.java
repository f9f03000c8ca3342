package app.assistant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Lists from arrays. */
public final class ListUtil {
    private ListUtil() {
    }

    /** The array's elements in order: a read-only list when readOnly, otherwise a new list the caller may change. */
    public static List toList(Object[] array, boolean readOnly) {
        return readOnly ? Collections.unmodifiableList(Arrays.asList(array)) : new ArrayList(Arrays.asList(array));
    }
}
