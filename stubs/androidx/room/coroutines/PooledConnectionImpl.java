/* Stand-in for outside code (androidx.room.coroutines.PooledConnectionImpl, a connection taken from a Pool): androidx.room's runtime is not served. */
package androidx.room.coroutines;

/** A database connection taken from a pool, as the coroutine context element carries it. */
public final class PooledConnectionImpl {
}
