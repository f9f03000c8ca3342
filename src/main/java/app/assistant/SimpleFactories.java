/*
 * Builds standard exceptions, string builders, an insertion-ordered set and atomic counters from
 * their arguments, one new object per call, with no shared state.
 */
package app.assistant;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SimpleFactories {
    public static NumberFormatException numberFormatError(String message) {
        return new NumberFormatException(message);
    }

    public static SecurityException securityException(String message) {
        return new SecurityException(message);
    }

    public static StringBuilder builderFrom(String text) {
        return new StringBuilder(text);
    }

    public static LinkedHashSet newLinkedHashSet() {
        return new LinkedHashSet<>();
    }

    /**
     * Starts at 0; atomicIntegerOf takes the start value.
     */
    public static AtomicInteger newAtomicInteger() {
        return new AtomicInteger();
    }

    public static AtomicInteger atomicIntegerOf(int initialValue) {
        return new AtomicInteger(initialValue);
    }
}
