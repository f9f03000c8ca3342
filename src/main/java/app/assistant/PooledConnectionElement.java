package app.assistant;

import androidx.room.coroutines.PooledConnectionImpl;

/**
 * Coroutine context element holding one Room pooled connection. All instances share the static
 * Key, so a context holds at most one of them.
 */
public final class PooledConnectionElement implements CoroutineContextElement {
    public static final PooledConnectionKey Key = new PooledConnectionKey(0);
    public final PooledConnectionImpl connection;

    public PooledConnectionElement(PooledConnectionImpl connection) {
        this.connection = connection;
    }

    @Override
    public final Object fold(Object obj, BinaryAction binaryAction) {
        return BinaryAction.apply(obj, this, binaryAction);
    }

    @Override
    public final CoroutineContextElement get(ContextKey key) {
        return ContextOps.getElement(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return Key;
    }

    @Override
    public final CoroutineContext2 minusKey(ContextKey key) {
        return ContextOps.removeKey(this, key);
    }

    @Override
    public final CoroutineContext2 plus(CoroutineContext2 context) {
        return ContextOps.plusContext(this, context);
    }
}
