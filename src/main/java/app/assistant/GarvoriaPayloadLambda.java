package app.assistant;

import com.lorletix.assistant.metaai.interaction.HyraxGarvoriaPayload;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Tasks of a received Garvoria payload, by kind. Kind 4 takes the payload a request stream
 * received for interactionId: Garvoria's renderer is not in this build, so the payload is logged
 * as received and not shown.
 */
public final class GarvoriaPayloadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionRequest request;
    public final HyraxGarvoriaPayload payload;
    public final String interactionId;
    public final int kind;

    public GarvoriaPayloadLambda(ActionRequest request, HyraxGarvoriaPayload payload, String interactionId, Continuation completion, int kind) {
        super(2, completion);
        this.request = request;
        this.payload = payload;
        this.interactionId = interactionId;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new GarvoriaPayloadLambda(request, payload, interactionId, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((GarvoriaPayloadLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 4) {
            throw new IllegalStateException("GarvoriaPayloadLambda kind " + kind);
        }
        EventLogger.logEvent(null, ScopedProvider.getFieldProvider(request.eventLoggerProvider), null, interactionId, "GARVORIA_PAYLOAD_RECEIVED", null, null, null);
        LoggerFacade.logErrorMessage("GarvoriaManager", "Garvoria payload for " + interactionId + " not shown: Garvoria is not in this build");
        return Unit.INSTANCE;
    }
}
