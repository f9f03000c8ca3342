package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.junit.Test;

/**
 * A merged frame resumes the suspend function that made it: the resumed value lands in result, the
 * step word carries the resume bit, and what the function then returns reaches the caller.
 */
public class ContinuationWithStateTest {

    /** Suspends on its first step; on resume returns the resumed value with a mark. */
    private static final class SuspendingCollect implements Continuation2 {
        ContinuationWithState suspendedFrame;
        final List<Integer> resumedLabels = new ArrayList<>();

        @Override
        public Object collect(Object value, Continuation continuation) {
            ContinuationWithState frame;
            if (continuation instanceof ContinuationWithState
                    && (frame = (ContinuationWithState) continuation).kind == 20
                    && (frame.label & Integer.MIN_VALUE) != 0) {
                frame.label -= Integer.MIN_VALUE;
            } else {
                frame = new ContinuationWithState(this, continuation, 20);
            }
            if (frame.label == 0) {
                frame.label = 1;
                suspendedFrame = frame;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            resumedLabels.add(frame.label);
            return "resumed:" + frame.result;
        }
    }

    /** The caller's continuation: keeps what it is resumed with. */
    private static final class Caller implements Continuation<Object> {
        final List<Object> results = new ArrayList<>();

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    }

    @Test
    public void resumingTheFrameReentersItsFunctionAndCompletesTheCaller() {
        SuspendingCollect owner = new SuspendingCollect();
        Caller caller = new Caller();

        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, owner.collect("x", caller));
        owner.suspendedFrame.resumeWith("value");

        assertEquals(1, owner.resumedLabels.size());
        assertEquals(1, (int) owner.resumedLabels.get(0));
        assertEquals(1, caller.results.size());
        assertEquals("resumed:value", caller.results.get(0));
    }

    @Test(expected = IllegalStateException.class)
    public void aFrameOfNoKnownFunctionRefusesToResume() {
        new ContinuationWithState(new SuspendingCollect(), new Caller(), 99).invokeSuspend("value");
    }
}
