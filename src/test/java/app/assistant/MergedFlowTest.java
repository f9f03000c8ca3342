package app.assistant;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.BufferOverflow;

import org.junit.Test;

/** The merge of the device-event flows: every value of every flow reaches the collector. */
public class MergedFlowTest {
    /** A flow that emits values in order. */
    private static SuspendFunction of(Object... values) {
        return (frame, collector) -> {
            for (Object value : values) {
                // The test collector never suspends.
                if (collector.collect(value, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    throw new AssertionError("collector suspended");
                }
            }
            return Unit.INSTANCE;
        };
    }

    @Test
    public void allValuesOfBothFlowsArrive() throws InterruptedException {
        MergedFlow merged = new MergedFlow(new FlowArray(new SuspendFunction[]{of("a", "b"), of(1, 2, 3)}),
                EmptyCoroutineContext.INSTANCE, BufferOverflow.SUSPEND, -2);
        List<Object> got = Collections.synchronizedList(new ArrayList<>());

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> merged.intercept(c, (value, c2) -> {
                    got.add(value);
                    return Unit.INSTANCE;
                }));

        assertEquals(5, got.size());
        assertEquals(List.of("a", "b"), got.stream().filter(v -> v instanceof String).toList());
        assertEquals(List.of(1, 2, 3), got.stream().filter(v -> v instanceof Integer).toList());
    }
}
