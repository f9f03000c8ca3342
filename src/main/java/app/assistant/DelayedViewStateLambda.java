package app.assistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.DelayKt;

/**
 * A first-run timer (kind 8): waits delayMillis, then runs the idle check of the view state
 * (AssistantSuspendLambda body 27), which prompts the user if they are still on the INVOCATION
 * step without having invoked the assistant. Cancelling the launched job stops the timer.
 */
public final class DelayedViewStateLambda extends SuspendLambda implements BinaryAction {
    public final AssistantViewState viewState;
    public final int kind;
    public final long delayMillis;
    public int label;

    public DelayedViewStateLambda(AssistantViewState viewState, Continuation completion, int kind, long delayMillis) {
        super(2, completion);
        this.viewState = viewState;
        this.kind = kind;
        this.delayMillis = delayMillis;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new DelayedViewStateLambda(viewState, completion, kind, delayMillis);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DelayedViewStateLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (label) {
            case 0:
                label = 1;
                if (DelayKt.delay(delayMillis, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                // fall through: the delay did not suspend
            case 1:
                label = 2;
                return AssistantSuspendLambda.newInstance(viewState, this, 27).invokeSuspend(Unit.INSTANCE);
            default:
                return Unit.INSTANCE;
        }
    }
}
