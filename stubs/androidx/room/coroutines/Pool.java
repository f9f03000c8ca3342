/* Stand-in for outside code (androidx.room.coroutines.Pool, a database connection pool): androidx.room's runtime is not served. */
package androidx.room.coroutines;

import kotlin.coroutines.Continuation;

/** A pool of database connections. */
public interface Pool {
    /** Takes a connection, suspending until one is free: the connection, or COROUTINE_SUSPENDED. */
    Object acquire(Continuation continuation);
}
