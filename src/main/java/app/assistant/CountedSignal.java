package app.assistant;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** A count of signals, raised atomically by {@link #signal()} (a semaphore's release side). */
public final class CountedSignal {
    public static final AtomicIntegerFieldUpdater<CountedSignal> countUpdater =
            AtomicIntegerFieldUpdater.newUpdater(CountedSignal.class, "count");

    public volatile int count;

    /** Adds one to the count. */
    public void signal() {
        countUpdater.incrementAndGet(this);
    }
}
