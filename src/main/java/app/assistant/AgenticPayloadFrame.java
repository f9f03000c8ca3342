package app.assistant;

import com.lorletix.osactionscontext.services.utils.AgenticPayloadBuilder;

import kotlin.coroutines.Continuation;

/**
 * The ContinuationImplC frames of AgenticPayloadBuilder's app-action fetches (step word state):
 * kind 18 is getActionsWithFbid, kind 19 getActionsWithActionId.
 */
public final class AgenticPayloadFrame extends ContinuationImplC {

    public AgenticPayloadFrame(AgenticPayloadBuilder owner, Continuation completion, int kind) {
        super(owner, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        if (kind == 18) {
            return AgenticPayloadBuilder.getActionsWithFbid((AgenticPayloadBuilder) owner, this);
        }
        if (kind == 19) {
            return AgenticPayloadBuilder.getActionsWithActionId((AgenticPayloadBuilder) owner, this);
        }
        throw new IllegalStateException("No payload suspend function for frame kind " + kind);
    }
}
