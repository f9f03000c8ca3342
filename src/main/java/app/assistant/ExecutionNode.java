/*
 * Pairs a task with the Executor meant to run it, plus a mutable next link so nodes can be chained
 * into a singly linked list; EMPTY_NODE has both fields null.
 */
package app.assistant;

import java.util.concurrent.Executor;

public final class ExecutionNode {
    public static final ExecutionNode EMPTY_NODE;

    static {
        final ExecutionNode executionNode;
        executionNode = new ExecutionNode(null, null);
        EMPTY_NODE = executionNode;
    }

    public ExecutionNode next;
    public final Executor executor;
    public final Runnable task;

    public ExecutionNode(final Runnable task, final Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
