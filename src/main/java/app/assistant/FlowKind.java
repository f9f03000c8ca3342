package app.assistant;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The kind of an entry, stored by its number in packed float arrays. Each number has one shared
 * instance, so kinds compare with ==; the text form is the number.
 */
public final class FlowKind {
    private static final ConcurrentHashMap<Integer, FlowKind> KINDS = new ConcurrentHashMap<>();

    public final int ordinal;

    private FlowKind(int ordinal) {
        this.ordinal = ordinal;
    }

    /** The kind with the given number. */
    public static FlowKind fromInt(int ordinal) {
        return KINDS.computeIfAbsent(ordinal, FlowKind::new);
    }

    @Override
    public String toString() {
        return Integer.toString(ordinal);
    }
}
