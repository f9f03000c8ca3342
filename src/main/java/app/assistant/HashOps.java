package app.assistant;

import java.util.Arrays;

public final class HashOps {
    private HashOps() {
    }

    /** The combined hash of the values, as Arrays.hashCode gives it (nulls count as 0). */
    public static int hashOf(Object... values) {
        return Arrays.hashCode(values);
    }
}
