package app.assistant;

import com.lorletix.auth.libraries.accountauth.OculusAccountAuthProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.TimeoutKt;

/**
 * Token fetches of an account provider, by kind. Kind 2 fetches the device-scoped token (DSAT) for
 * appId (null for none) within {@link #TIMEOUT_MS}; instanceKey ties the fetch's telemetry to the
 * start event the caller logged. A fetch that takes longer throws {@link DsatTimeoutException}.
 */
public final class FetchTokenLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /** How long a DSAT fetch may take. */
    public static final long TIMEOUT_MS = 10_000L;

    public final OculusAccountAuthProvider provider;
    public final String appId;
    public final int instanceKey;
    public final int kind;
    public int label;

    public FetchTokenLambda(OculusAccountAuthProvider provider, String appId, Continuation completion, int instanceKey, int kind) {
        super(2, completion);
        this.provider = provider;
        this.appId = appId;
        this.instanceKey = instanceKey;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new FetchTokenLambda(provider, appId, completion, instanceKey, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FetchTokenLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 2) {
            throw new IllegalStateException("FetchTokenLambda kind " + kind);
        }
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                label = 1;
                try {
                    result = TimeoutKt.withTimeout(TIMEOUT_MS, (scope, continuation) ->
                            OculusAccountAuthProvider.fetchToken(provider, appId, "dsat", continuation, instanceKey), this);
                } catch (TimeoutCancellationException e) {
                    throw new DsatTimeoutException(e.getMessage());
                }
                if (result == suspended) {
                    return suspended;
                }
                return result;
            case 1:
                // A timeout that happened while suspended reaches here as a failed result.
                if (result instanceof kotlin.Result.Failure && ((kotlin.Result.Failure) result).exception instanceof TimeoutCancellationException) {
                    throw new DsatTimeoutException(((kotlin.Result.Failure) result).exception.getMessage());
                }
                ResultUtils.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
