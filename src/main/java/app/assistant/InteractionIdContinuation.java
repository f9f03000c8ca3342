package app.assistant;

import com.lorletix.assistant.metaai.interaction.HyraxSession;

import kotlin.coroutines.Continuation;

/**
 * Suspended frame of HyraxSession.updateInteractionId (a Kotlin ContinuationImpl; typeTag 6):
 * session and interactionId are kept across the suspension. invokeSuspend stores the resumed
 * value, sets the high bit of state and re-enters updateInteractionId, which reads them back.
 */
public final class InteractionIdContinuation extends ContinuationBase {
    public final int typeTag;
    public final HyraxSession owner;
    public int state;
    public Object result;
    public Object session;
    public Object interactionId;

    public InteractionIdContinuation(HyraxSession owner, Continuation completion, int typeTag) {
        super(completion);
        this.typeTag = typeTag;
        this.owner = owner;
    }

    /** Keeps session and interactionId in frame and the step to resume at in its state. */
    public static void resumeAt(Object session, Object interactionId, InteractionIdContinuation frame, int state) {
        frame.session = session;
        frame.interactionId = interactionId;
        frame.state = state;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        try {
            return owner.updateInteractionId(null, this);
        } catch (Exception e) {
            // a failed send (IOException) reaches the caller unchanged, as in Kotlin
            throw InteractionIdContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
