package app.assistant;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

/** Read-only sets of the given elements, in their order (Guava's ImmutableSet). */
public final class ImmutableSetFactory {
    private ImmutableSetFactory() {
    }

    public static <T> Set<T> of(T[] elements) {
        return ImmutableSet.copyOf(elements);
    }

    public static <T> Set<T> copyOf(T[] elements) {
        return ImmutableSet.copyOf(elements);
    }

    public static <T> Set<T> setOf(T[] elements) {
        return ImmutableSet.copyOf(elements);
    }
}
