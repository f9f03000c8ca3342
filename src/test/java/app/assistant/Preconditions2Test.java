package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.UninitializedPropertyAccessException;
import org.junit.Test;

public class Preconditions2Test {

    @Test
    public void nullParameterNamesCallerAndPositionAndTraceStartsAtCaller() {
        try {
            Preconditions2.checkNotNullParameter(null, 2);
            fail("expected NullPointerException");
        } catch (NullPointerException e) {
            assertEquals("Parameter specified as non-null is null: method "
                    + Preconditions2Test.class.getName()
                    + ".nullParameterNamesCallerAndPositionAndTraceStartsAtCaller, parameter #2",
                    e.getMessage());
            assertEquals(Preconditions2Test.class.getName(), e.getStackTrace()[0].getClassName());
        }
        Preconditions2.checkNotNullParameter("x", 2);
    }

    @Test
    public void secondOfTwoValuesIsParameterOneAndIndexedFormShifts() {
        try {
            Checks.checkParamsNotNull("a", null);
            fail("expected NullPointerException");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith(", parameter #1"));
        }
        try {
            Preconditions2.checkBothNotNull("a", 3, null);
            fail("expected NullPointerException");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith(", parameter #4"));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void checkParameterIsNotNullThrowsIllegalArgument() {
        Preconditions3.checkParameterIsNotNull(null, 0);
    }

    @Test
    public void lateinitPropertyFailureNamesTheProperty() {
        try {
            Checks.throwUninitialized("appManager");
            fail("expected UninitializedPropertyAccessException");
        } catch (UninitializedPropertyAccessException e) {
            assertEquals("lateinit property appManager has not been initialized", e.getMessage());
        }
    }

    @Test
    public void areEqualHandlesNull() {
        assertTrue(Preconditions2.areEqual(null, null));
        assertFalse(Preconditions2.areEqual(null, "a"));
        assertFalse(Preconditions2.areEqual("a", null));
        assertTrue(Preconditions2.areEqual(new String("a"), "a"));
        assertFalse(Preconditions2.areEqualBoolean(null, true));
        assertTrue(Preconditions2.areEqualBoolean(Boolean.TRUE, true));
    }

    @Test
    public void toArrayFillsLargeArrayAndMarksTheEnd() {
        String[] target = {"x", "y", "z"};
        Object[] result = Preconditions2.toArray(Arrays.asList("a"), target);
        assertSame(target, result);
        assertEquals("a", target[0]);
        assertNull(target[1]);
        Object[] grown = Preconditions2.toArray(Arrays.asList("a", "b"), new String[0]);
        assertEquals(String[].class, grown.getClass());
        assertEquals(2, grown.length);
    }

    @Test
    public void lazyRunsInitializerOnceAndRetriesAfterFailure() {
        AtomicInteger calls = new AtomicInteger();
        FloatSupplier initializer = () -> {
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("first call fails");
            }
            return "value";
        };
        SynchronizedLazy<String> lazy = (SynchronizedLazy<String>) Preconditions2.<String>lazy(initializer);
        try {
            lazy.getValue();
            fail("expected IllegalStateException");
        } catch (IllegalStateException expected) {
            assertFalse(lazy.isInitialized());
        }
        assertEquals("value", lazy.getValue());
        assertEquals("value", lazy.getValue());
        assertEquals(2, calls.get());
    }

    @Test
    public void groupSizeIsSevenOnlyForTheLastGroup() {
        assertEquals(8, BoolOps.groupSize(0, 2));
        assertEquals(7, BoolOps.groupSize(2, 2));
    }
}
