package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * Suspended frame shared by several suspend functions (one Kotlin ContinuationImpl each, merged):
 * kind (also readable as caseId or typeId) tells which function it belongs to, and invokeSuspend
 * re-enters that function with this frame after storing the resumed value and setting the high
 * bit of label.
 *
 * <p>Kinds resumed here: 20 and 21 the collect of the SuspendingCollector that made the frame, 22
 * that of the SwitchingContinuation that made it. Kind 16, AudioStreamPlayer.awaitFinished, which
 * has no interface to resume it through, makes the subclass AudioStreamFrame, so this class does
 * not wait for it to compile.
 */
public class ContinuationWithState extends ContinuationBase {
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
    public Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        switch (kind) {
            case 20:
            case 21:
            case 22:
                return ((Continuation2) receiver).collect(null, this);
            default:
                throw new IllegalStateException("No suspend function for frame kind " + kind);
        }
    }
}
