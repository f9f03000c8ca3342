package app.assistant;

import java.util.concurrent.Executor;

/** One listener of a future (a task and the executor to run it on), linked to the next one. */
public final class ListenerNode {
    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
