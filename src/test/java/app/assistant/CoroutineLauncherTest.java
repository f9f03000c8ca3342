package app.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.future.FutureKt;
import org.junit.Test;

public class CoroutineLauncherTest {

    /** A suspend lambda written as the app's Java ones are: suspends once in delay, then answers. */
    static final class DelayThenAnswer extends SuspendLambda {
        final RuntimeException failure;
        Object receiver;
        int label;

        DelayThenAnswer(RuntimeException failure, Continuation completion) {
            super(2, completion);
            this.failure = failure;
        }

        @Override
        public Continuation create(Object value, Continuation completion) {
            DelayThenAnswer copy = new DelayThenAnswer(failure, completion);
            copy.receiver = value;
            return copy;
        }

        @Override
        protected Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                Object delayed = DelayKt.delay(5, this);
                if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return delayed;
                }
            }
            if (failure != null) {
                throw failure;
            }
            return receiver instanceof CoroutineScope ? "scope" : "no scope";
        }
    }

    private static Object await(Deferred deferred) throws Exception {
        return FutureKt.asCompletableFuture(deferred).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void asyncRunsJavaSuspendLambdaPastItsSuspension() throws Exception {
        CoroutineScope scope = ContextFactory.createDefault();
        Deferred deferred = CoroutineLauncher.async(
                EmptyCoroutineContext.INSTANCE, new DelayThenAnswer(null, null), scope, CoroutineStart.DEFAULT);
        assertEquals("scope", await(deferred));
    }

    @Test
    public void failureOfTheLambdaReachesTheCaller() throws Exception {
        IllegalStateException boom = new IllegalStateException("boom");
        CoroutineScope scope = ContextFactory.createDefault();
        Deferred deferred = CoroutineLauncher.async(
                EmptyCoroutineContext.INSTANCE, new DelayThenAnswer(boom, null), scope, CoroutineStart.DEFAULT);
        try {
            await(deferred);
            fail("expected the lambda's exception");
        } catch (ExecutionException e) {
            assertEquals(boom.getMessage(), e.getCause().getMessage());
            assertSame(IllegalStateException.class, e.getCause().getClass());
        }
    }
}
