package app.assistant;

import com.lorletix.assistant.metaai.interaction.HyraxSession;

import kotlin.coroutines.Continuation;

/**
 * Suspended frame of HyraxSession.updateActionResponse (a Kotlin ContinuationImpl; typeTag 5):
 * session, the interaction id (actionId), ackId and ackPayload are kept across the suspension.
 * invokeSuspend stores the resumed value, sets the high bit of state and re-enters
 * updateActionResponse, which reads them back.
 */
public final class ExtrinsicsContinuation extends ContinuationBase {
    public final int typeTag;
    public final HyraxSession owner;
    public int state;
    public Object result;
    public Object session;
    public Object actionId;
    public Object ackId;
    public Object ackPayload;

    public ExtrinsicsContinuation(HyraxSession owner, Continuation completion, int typeTag) {
        super(completion);
        this.typeTag = typeTag;
        this.owner = owner;
    }

    /** Keeps the interaction id, ackId and ackPayload in frame and the step to resume at. */
    public static void resumeAt(Object interactionId, Object ackId, Object ackPayload, ExtrinsicsContinuation frame, int state) {
        frame.actionId = interactionId;
        frame.ackId = ackId;
        frame.ackPayload = ackPayload;
        frame.state = state;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        try {
            return owner.updateActionResponse(null, null, null, this);
        } catch (Exception e) {
            // a failed send (IOException) reaches the caller unchanged, as in Kotlin
            throw InteractionIdContinuation.<RuntimeException>rethrow(e);
        }
    }
}
