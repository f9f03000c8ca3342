/*
 * Key type for PooledConnectionElement; both constructors do nothing.
 */
package app.assistant;

import kotlin.coroutines.CoroutineContext;

public final class PooledConnectionKey implements CoroutineContext.Key {
    public PooledConnectionKey() {
    }

    public PooledConnectionKey(int i) {
    }
}
