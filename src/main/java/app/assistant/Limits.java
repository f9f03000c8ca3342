/*
 * Holds LIMIT, computed once by MiscUtils.packHeader from 3 and Integer.MAX_VALUE.
 */
package app.assistant;

public abstract class Limits {
    public static final long LIMIT;

    static {
        final long limit;
        limit = MiscUtils.packHeader(3L, Integer.MAX_VALUE);
        LIMIT = limit;
    }
}
