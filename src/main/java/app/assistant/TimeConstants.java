/*
 * Holds one second in nanoseconds, 1,000,000,000, and an id counter created from -1.
 */
package app.assistant;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class TimeConstants {
    public static final long oneSecondNanos;
    public static final AtomicInteger nextId;

    static {
        oneSecondNanos = TimeUnit.SECONDS.toNanos(1L);
        nextId = SimpleFactories.atomicIntegerOf(-1);
    }
}
