package app.assistant;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Coroutine scopes: new ones (kotlinx CoroutineScope(context)) and the scope operations (cancel,
 * isActive, coroutineScope).
 */
public final class ContextFactory {

    private ContextFactory() {
    }

    /** A new scope for background work: a SupervisorJob on Dispatchers.Default. */
    public static CoroutineScope createDefault() {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    }

    public static CoroutineScope newScope() {
        return createDefault();
    }

    public static CoroutineScope defaultContext() {
        return createDefault();
    }

    /** A new background scope whose coroutines carry name as their CoroutineName. */
    public static CoroutineScope create(String name) {
        return CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()).plus(new CoroutineName(name)));
    }

    public static CoroutineScope newContext(String name) {
        return create(name);
    }

    /** A scope of the given context; a Job is added when the context has none. */
    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return create(context);
    }

    public static CoroutineScope fromConfig(CoroutineContext config) {
        return create(config);
    }

    /** Cancels the scope's Job and so every coroutine in it; cause may be null. */
    public static void cancel(CancellationException cause, CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    public static void cancelScope(CancellationException cause, CoroutineScope scope) {
        cancel(cause, scope);
    }

    /** Same as {@link #cancel(CancellationException, CoroutineScope)}: it is what closing an owner does. */
    public static void cancelOwnerScope(CancellationException cause, CoroutineScope scope) {
        cancel(cause, scope);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /**
     * coroutineScope: runs block in a child scope and suspends the caller (continuation) until it and
     * all its children finish. Returns the block's result or COROUTINE_SUSPENDED.
     */
    public static Object runInContext(Continuation continuation, Object block) {
        return CoroutineScopeKt.coroutineScope(CoroutineLauncher.suspendBlock(block), continuation);
    }

    public static Object runWithContext(Continuation continuation, Object block) {
        return runInContext(continuation, block);
    }

    public static Object withContext(Continuation continuation, Object block) {
        return runInContext(continuation, block);
    }
}
