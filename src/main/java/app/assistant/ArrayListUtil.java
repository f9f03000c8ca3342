package app.assistant;

import java.util.ArrayList;
import java.util.Arrays;

/** ArrayList helpers (Kotlin's arrayListOf). */
public final class ArrayListUtil {
    private ArrayListUtil() {
    }

    /** A new mutable list of the items in order; isVarargs only says the array came from a varargs call. */
    public static <T> ArrayList<T> fromArray(T[] items, boolean isVarargs) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
