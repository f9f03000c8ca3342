package app.assistant;

import com.lorletix.assistant.metaai.audio.AudioStreamPlayer;

import kotlin.coroutines.Continuation;

/**
 * Suspended frame shared by several suspend functions (one Kotlin ContinuationImpl each, merged):
 * kind (also readable as caseId or typeId) tells which function it belongs to, and invokeSuspend
 * re-enters that function with this frame after storing the resumed value and setting the high
 * bit of label.
 *
 * <p>Kinds: 16 AudioStreamPlayer.awaitFinished, 20 and 21 the collect of the SuspendingCollector
 * that made the frame, 22 that of the SwitchingContinuation that made it.
 */
public final class ContinuationWithState extends ContinuationBase {
    public final int kind;
    public final int caseId;
    public final int typeId;
    /** The object whose suspend function owns this frame. */
    public final Object receiver;
    public int label;
    public Object result;
    /** A value the function keeps across a suspension (awaitFinished keeps its player here). */
    public Object owner;

    public ContinuationWithState(Object receiver, Continuation completion, int kind) {
        super(completion);
        this.kind = kind;
        this.caseId = kind;
        this.typeId = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        switch (kind) {
            case 16:
                return ((AudioStreamPlayer) receiver).awaitFinished(this);
            case 20:
            case 21:
            case 22:
                return ((Continuation2) receiver).collect(null, this);
            default:
                throw new IllegalStateException("No suspend function for frame kind " + kind);
        }
    }
}
