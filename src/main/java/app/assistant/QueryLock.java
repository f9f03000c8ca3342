package app.assistant;

// Its class object serves as the lock for query executor creation.
public abstract class QueryLock
extends QueryLockBase {
}
