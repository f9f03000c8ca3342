package shared;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the app-function suspend lambdas: Kotlin's SuspendLambda, so the coroutine machinery
 * (create, resumeWith, getContext) is Kotlin's own.
 */
public abstract class SuspendBody extends SuspendLambda {

    protected SuspendBody(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** Fails the access to a late-initialized property that was read before it was set. */
    public static void failUninitialized() {
        throw new UninitializedPropertyAccessException("lateinit property has not been initialized");
    }
}
