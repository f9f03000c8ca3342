package app.assistant;

import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;

/**
 * Kotlin Durations as the long a Duration is stored in: the amount shifted left by one, with bit 0
 * telling the unit (0 nanoseconds, 1 milliseconds). Amounts up to {@link #MAX_NANOS} are kept in
 * nanoseconds, larger ones in milliseconds; the largest millisecond amounts are the infinities.
 */
public final class DurationValues {
    /** The largest amount kept in nanoseconds. */
    public static final long MAX_NANOS = 4611686018426999999L;
    /** The largest amount in milliseconds. */
    public static final long MAX_MILLIS = 4611686018427387903L;
    public static final long INFINITE = (MAX_MILLIS << 1) + 1L;
    public static final long NEG_INFINITE = (-MAX_MILLIS << 1) + 1L;

    private DurationValues() {
    }

    /** value units as a Duration. */
    public static long of(DurationUnit unit, int value) {
        // The two enums name the same units.
        TimeUnit timeUnit = TimeUnit.valueOf(unit.name());
        long nanos = timeUnit.toNanos(value);
        if (nanos >= -MAX_NANOS && nanos <= MAX_NANOS) {
            return nanos << 1;
        }
        return (timeUnit.toMillis(value) << 1) + 1L;
    }

    public static boolean isInfinite(long duration) {
        return duration == INFINITE || duration == NEG_INFINITE;
    }

    /** The duration in milliseconds, rounded toward zero. */
    public static long toMillis(long duration) {
        return (duration & 1L) == 0L ? TimeUnit.NANOSECONDS.toMillis(duration >> 1) : duration >> 1;
    }
}
