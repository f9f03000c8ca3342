package app.assistant;

/**
 * Key for PooledConnectionElement in a context. The int constructor ignores its argument.
 */
public final class PooledConnectionKey implements ContextKey {
    public PooledConnectionKey() {
    }

    public PooledConnectionKey(int i) {
    }
}
