package app.assistant;

/** Told of a RunnablePool's activity; RunnablePool keeps the one it is given. */
public interface PoolListener {
}
