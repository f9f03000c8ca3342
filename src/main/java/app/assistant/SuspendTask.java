package app.assistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * A suspend block over target, picked by kind, that waits {@link #delay} (a Duration's long) first.
 * Kind 7 is the stream manager's automatic recreate (SwitchingContinuation kind 4): after the
 * backoff delay it asks the manager for its stream, which makes a new one in place of the
 * destroyed one.
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;
    public final long delay;
    public int label;

    public SuspendTask(Object target, Continuation completion, int kind, long delay) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
        this.delay = delay;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SuspendTask(target, completion, kind, delay);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SuspendTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 7) {
            throw new IllegalStateException("SuspendTask kind " + kind + " has no body in this build");
        }
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                label = 1;
                if (DelayKt.delay(DurationValues.toMillis(delay), this) == suspended) {
                    return suspended;
                }
                // falls through when the delay ended without suspending
            case 1:
                ResultUtils.throwOnFailure(result);
                label = 2;
                if (((DeviceEventHandler) target).handle(this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 2:
                ResultUtils.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
