package app.assistant;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Runs a suspend block to completion on the given context, blocking the calling thread until it
 * returns (kotlinx's runBlocking); the block's result is returned and its failure thrown.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static Object run(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for a blocking task", e);
        }
    }

    public static Object runBlocking(CoroutineContext context, Function2 block) {
        return run(context, block);
    }
}
