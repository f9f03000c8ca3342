/*
 * Holds the shared awake-time-since-boot clock and checks that it is non-null on construction.
 */
package app.assistant;

import com.facebook.common.time.AwakeTimeSinceBootClock;

public final class AwakeClockHolder {
    public final AwakeTimeSinceBootClock clock = AwakeTimeSinceBootClock.INSTANCE;

    public AwakeClockHolder() {
        Preconditions2.checkNotNullValue(clock);
    }
}
