/*
 * Every instance equals every other and hashes to 0, so they act as a single map key; INSTANCE is
 * the shared copy.
 */
package app.assistant;

public final class NoValueKey {
    public static final NoValueKey INSTANCE;

    static {
        final NoValueKey noValueKey;
        noValueKey = new NoValueKey(0);
        INSTANCE = noValueKey;
    }

    public NoValueKey() {
    }

    public NoValueKey(final int i) {
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof NoValueKey;
    }

    @Override
    public final int hashCode() {
        return 0x0;
    }
}
