package app.assistant;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A suspend block over target, picked by kind. The first commit holds no body for any kind
 * (SuspendBlock 32 makes kind 13), so running it throws.
 */
public final class SuspendLambdaHelper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public SuspendLambdaHelper(Object target, Continuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    public static SuspendLambdaHelper create(Object target, Continuation completion, int kind) {
        return new SuspendLambdaHelper(target, completion, kind);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SuspendLambdaHelper(target, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SuspendLambdaHelper) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new IllegalStateException("SuspendLambdaHelper kind " + kind + " has no body in this build");
    }
}
