/*
 * Makes the JDK executor base hand out listenable tasks. Both newTaskFor overloads build a
 * ListenableTask whose task field wraps the callable, and submit relies on that to return a
 * ListenableFuture.
 */
package app.assistant;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;

public abstract class ListeningAbstractExecutorService extends AbstractExecutorService implements TaskExecutor {
    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        boolean generateCauses = SettableResult.GENERATE_CANCELLATION_CAUSES;
        // The runnable is adapted to a callable that yields the given value when it finishes
        // normally.
        Callable callable = Executors.callable(runnable, value);
        ListenableTask futureTask = new ListenableTask(0);
        futureTask.task = new InterruptibleCallableTask(futureTask, callable);
        return futureTask;
    }

    @Override
    public final ListenableFuture submit(Callable callable) {
        // The cast holds because AbstractExecutorService.submit builds its task through
        // newTaskFor, which here always returns a ListenableTask.
        return (ListenableFuture) super.submit(callable);
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        ListenableTask futureTask = new ListenableTask(0);
        futureTask.task = new InterruptibleCallableTask(futureTask, callable);
        return futureTask;
    }
}
