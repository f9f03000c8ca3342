package app.assistant;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Run when a waiter is cancelled: takes it out of the queue, so nothing resumes it later. */
public final class WaiterRemoval implements Function1<Throwable, Unit> {
    public final Collection waiters;
    public final Object waiter;

    public WaiterRemoval(Collection waiters, Object waiter) {
        this.waiters = waiters;
        this.waiter = waiter;
    }

    @Override
    public Unit invoke(Throwable cause) {
        waiters.remove(waiter);
        return Unit.INSTANCE;
    }
}
