/*
 * Process-wide constants: an atomic counter from HashUtils and the lengths of one day (86,400,000)
 * and one hour (3,600,000) in milliseconds.
 */
package app.assistant;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class Durations {
    public static final AtomicInteger counter = HashUtils.newZeroCounter();
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
    public static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);
}
