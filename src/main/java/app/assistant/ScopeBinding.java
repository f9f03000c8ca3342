package app.assistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The block the assistant client launches in its new recording scope (kind 1): it runs once on the
 * scope's thread, which starts that thread before the first recording needs it.
 */
public final class ScopeBinding extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public ScopeBinding(int kind, Continuation completion) {
        super(2, completion);
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ScopeBinding(kind, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ScopeBinding) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        LoggerFacade.logDebugMessage("OculusAssistantSDKClient", "Recording scope started on " + Thread.currentThread().getName());
        return Unit.INSTANCE;
    }
}
