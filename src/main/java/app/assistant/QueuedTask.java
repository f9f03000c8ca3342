package app.assistant;

/** A task in a TaskQueue; result is null until the queue completes it. */
public final class QueuedTask {
    public volatile Boolean result;
}
