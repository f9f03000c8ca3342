/*
 * Stateless class with one shared EMPTY instance created at class load; the int argument is
 * unused.
 */
package app.assistant;

public final class EmptyHolder8 {
    public static final EmptyHolder8 EMPTY;

    static {
        final EmptyHolder8 empty;
        empty = new EmptyHolder8(0);
        EMPTY = empty;
    }

    public EmptyHolder8() {
    }

    public EmptyHolder8(final int i) {
    }
}
