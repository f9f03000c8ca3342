package app.assistant;

import com.lorletix.osactionscontext.services.utils.AgenticPayloadBuilder;

import kotlin.coroutines.Continuation;

/**
 * The ContinuationImpl frame of AgenticPayloadBuilder.buildPayload (kind 15, step word state; the
 * payload builders it keeps are in savedBuilder and savedBuilderAlt).
 */
public final class AgenticBuildFrame extends ContinuationImpl {

    public AgenticBuildFrame(AgenticPayloadBuilder owner, Continuation completion, int kind) {
        super(owner, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        if (kind != 15) {
            throw new IllegalStateException("No payload suspend function for frame kind " + kind);
        }
        return ((AgenticPayloadBuilder) owner).buildPayload(null, this);
    }
}
