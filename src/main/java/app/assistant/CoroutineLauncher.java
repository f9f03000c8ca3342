package app.assistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Coroutine builders (kotlinx launch, async, withContext) for the app's suspend lambdas. A block
 * is a Kotlin suspend function of (receiver, continuation): a Kotlin Function2, or a Kotlin
 * suspend lambda (a BaseContinuationImpl), which is started as its own invoke does: a copy made by
 * create(receiver, continuation), then resumed.
 */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /** Starts block in scope at once and returns its Job. */
    public static Job launch(Object block, CoroutineScope scope) {
        return launch(EmptyCoroutineContext.INSTANCE, block, scope, CoroutineStart.DEFAULT);
    }

    /** Starts block in scope, with context added to the scope's context. */
    public static Job launch(CoroutineContext context, Object block, CoroutineScope scope) {
        return launch(context, block, scope, CoroutineStart.DEFAULT);
    }

    public static Job launch(CoroutineContext context, Object block, CoroutineScope scope, CoroutineStart start) {
        return BuildersKt.launch(scope, context, start, suspendBlock(block));
    }

    /**
     * Runs block in context and suspends the caller (continuation) until it finishes: the block's
     * result, or COROUTINE_SUSPENDED.
     */
    public static Object launch(Continuation continuation, CoroutineContext context, Object block) {
        return BuildersKt.withContext(context, suspendBlock(block), continuation);
    }

    public static Job launchIn(Object block, CoroutineScope scope) {
        return launch(block, scope);
    }

    public static Job launchIn(CoroutineContext context, Object block, CoroutineScope scope) {
        return launch(context, block, scope);
    }

    public static Job launchIn(CoroutineContext context, Object block, CoroutineScope scope, CoroutineStart start) {
        return launch(context, block, scope, start);
    }

    public static Job launchWithContext(Object block, CoroutineScope scope) {
        return launch(block, scope);
    }

    public static Job launchInContext(Object block, CoroutineScope scope) {
        return launch(block, scope);
    }

    public static Job launchScoped(CoroutineScope scope, Object block, CoroutineContext context) {
        return launch(context, block, scope);
    }

    /** Starts block in scope and returns the Deferred of its result. */
    public static Deferred async(CoroutineContext context, Object block, CoroutineScope scope, CoroutineStart start) {
        return BuildersKt.async(scope, context, start, suspendBlock(block));
    }

    public static Deferred asyncIn(CoroutineContext context, Object block, CoroutineScope scope, CoroutineStart start) {
        return async(context, block, scope, start);
    }

    /** withContext: see {@link #launch(Continuation, CoroutineContext, Object)}. */
    public static Object runWithContext(Continuation continuation, CoroutineContext context, Object block) {
        return launch(continuation, context, block);
    }

    public static Object withContextOf(Continuation continuation, CoroutineContext context, Object block) {
        return launch(continuation, context, block);
    }

    /** The block as a Kotlin suspend function of (receiver, continuation). */
    static Function2 suspendBlock(Object block) {
        if (block instanceof Function2) {
            return (Function2) block;
        }
        if (block instanceof BaseContinuationImpl) {
            return new BlockAdapter((BaseContinuationImpl) block);
        }
        throw new IllegalArgumentException("Not a suspend block: " + block);
    }

    /** Starts a copy of a Kotlin suspend lambda bound to the receiver and the caller's continuation. */
    private static final class BlockAdapter implements Function2<Object, Continuation<Object>, Object> {
        private final BaseContinuationImpl block;

        BlockAdapter(BaseContinuationImpl block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object receiver, Continuation<Object> completion) {
            // The copy runs to its first suspension now and resumes completion itself when it
            // finishes, so for the caller the call has suspended.
            block.create(receiver, completion).resumeWith(Unit.INSTANCE);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }

        @Override
        public String toString() {
            return block.toString();
        }
    }
}
