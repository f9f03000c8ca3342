/*
 * Keeps one shared EMPTY instance built at class load; none of the constructors store their
 * arguments.
 */
package app.assistant;

public final class Bounds {
    public static final Bounds EMPTY;

    static {
        final Bounds empty;
        empty = new Bounds(0, 0);
        EMPTY = empty;
    }

    public Bounds() {
    }

    public Bounds(final int i) {
    }

    public Bounds(final int i, final int i1) {
    }
}
