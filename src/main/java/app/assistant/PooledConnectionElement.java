package app.assistant;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import androidx.room.coroutines.PooledConnectionImpl;

/**
 * Coroutine context element holding one Room pooled connection. All instances share the static
 * Key, so a context holds at most one of them.
 */
public final class PooledConnectionElement implements CoroutineContext.Element {
    public static final PooledConnectionKey Key = new PooledConnectionKey(0);
    public final PooledConnectionImpl connection;

    public PooledConnectionElement(PooledConnectionImpl connection) {
        this.connection = connection;
    }

    @Override
    public final Object fold(Object obj, Function2 binaryAction) {
        return binaryAction.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return Key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
