package app.assistant;

import com.lorletix.assistant.metaai.interaction.HyraxSession;

import kotlin.coroutines.Continuation;

/**
 * Suspended frame of HyraxSession.updateDeclarativeContext (a Kotlin ContinuationImpl; typeTag 5):
 * session, interactionId and deviceContext are kept across the suspension. invokeSuspend stores
 * the resumed value, sets the high bit of state and re-enters updateDeclarativeContext, which reads
 * them back.
 */
public final class DeviceContinuation extends ContinuationBase {
    public final int typeTag;
    public final HyraxSession owner;
    public int state;
    public Object result;
    public Object session;
    public Object interactionId;
    public Object deviceContext;

    public DeviceContinuation(HyraxSession owner, Continuation completion, int typeTag) {
        super(completion);
        this.typeTag = typeTag;
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        try {
            return owner.updateDeclarativeContext(null, null, this);
        } catch (Exception e) {
            // a failed send (IOException) reaches the caller unchanged, as in Kotlin
            throw InteractionIdContinuation.<RuntimeException>rethrow(e);
        }
    }
}
