package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.time.DurationUnit;

import org.junit.Test;

/** Durations as Kotlin stores them: nanoseconds tagged 0, past the nanosecond range milliseconds tagged 1. */
public class DurationValuesTest {
    @Test
    public void encodesLikeKotlinDurations() {
        // 1 s is 1e9 ns, kept in nanoseconds: shifted left, bit 0 clear.
        assertEquals(2_000_000_000L, DurationValues.of(DurationUnit.SECONDS, 1));
        assertEquals(1000L, DurationValues.toMillis(DurationValues.of(DurationUnit.SECONDS, 1)));
        // 200 000 days do not fit the nanosecond range, so they are kept in milliseconds, bit 0 set.
        long days = DurationValues.of(DurationUnit.DAYS, 200_000);
        assertEquals(1L, days & 1L);
        assertEquals(200_000L * 86_400_000L, DurationValues.toMillis(days));
        assertTrue(DurationValues.isInfinite(DurationValues.INFINITE));
        assertTrue(DurationValues.isInfinite(DurationValues.NEG_INFINITE));
        assertFalse(DurationValues.isInfinite(days));
    }
}
