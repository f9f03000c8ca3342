/*
 * All instances equal each other and hash to 0, so any two act as one map key; null or other types
 * are never equal.
 */
package app.assistant;

public final class NoResultKey {
    public static final NoResultKey INSTANCE;

    static {
        final NoResultKey noResultKey;
        noResultKey = new NoResultKey(0);
        INSTANCE = noResultKey;
    }

    public NoResultKey() {
    }

    public NoResultKey(final int i) {
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof NoResultKey;
    }

    @Override
    public final int hashCode() {
        return 0x0;
    }
}
