package app.assistant;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Read-only sets of the given elements, in their order (repeats kept once). */
public final class ImmutableSetFactory {
    private ImmutableSetFactory() {
    }

    @SafeVarargs
    public static <T> Set<T> of(T... elements) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(elements)));
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return of(elements);
    }

    @SafeVarargs
    public static <T> Set<T> copyOf(T... elements) {
        return of(elements);
    }
}
