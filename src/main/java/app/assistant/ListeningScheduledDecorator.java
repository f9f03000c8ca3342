/*
 * Wraps a ScheduledExecutorService so every scheduling call returns a CombinedScheduledFuture: a
 * listenable future for the work, paired with the delegate's scheduled future for timing and
 * cancellation. One-shot calls schedule a ListenableTask around the work. Periodic calls schedule
 * a NeverSuccessfulFutureTask, which can end only by failure or cancellation.
 */
package app.assistant;

import com.google.common.base.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ListeningScheduledDecorator extends ListeningExecutorDecorator implements ListeningScheduler {
    public final ScheduledExecutorService delegate;

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        ListenableTask futureTask = new ListenableTask(0);
        futureTask.task = new InterruptibleCallableTask(futureTask, callable);
        // The wrapped task, not the raw callable, goes to the delegate, so completion is recorded
        // on futureTask and reaches its listeners.
        ScheduledFuture<?> schedule = this.delegate.schedule(futureTask, delay, timeUnit);
        return new CombinedScheduledFuture(futureTask, schedule);
    }

    public ListeningScheduledDecorator(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        Preconditions.checkNotNull(scheduledExecutorService);
        this.delegate = scheduledExecutorService;
    }

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        boolean generateCauses = SettableResult.GENERATE_CANCELLATION_CAUSES;
        // Runnables complete with a null result.
        Callable callable = Executors.callable(runnable, null);
        ListenableTask futureTask = new ListenableTask(0);
        futureTask.task = new InterruptibleCallableTask(futureTask, callable);
        ScheduledFuture<?> schedule = this.delegate.schedule(futureTask, delay, timeUnit);
        return new CombinedScheduledFuture(futureTask, schedule);
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        // The periodic task never sets a value, so the returned future completes only when a run
        // throws or it is cancelled. Cancelling it also cancels the delegate's schedule.
        NeverSuccessfulFutureTask neverSuccessfulFutureTask = new NeverSuccessfulFutureTask(runnable);
        ScheduledFuture<?> scheduleAtFixedRate = this.delegate.scheduleAtFixedRate(neverSuccessfulFutureTask, initialDelay, period, timeUnit);
        return new CombinedScheduledFuture(neverSuccessfulFutureTask, scheduleAtFixedRate);
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        // Same pairing as the fixed-rate call, except that the delay is counted from the end of
        // each run.
        NeverSuccessfulFutureTask neverSuccessfulFutureTask = new NeverSuccessfulFutureTask(runnable);
        ScheduledFuture<?> scheduleWithFixedDelay = this.delegate.scheduleWithFixedDelay(neverSuccessfulFutureTask, initialDelay, delay, timeUnit);
        return new CombinedScheduledFuture(neverSuccessfulFutureTask, scheduleWithFixedDelay);
    }
}
