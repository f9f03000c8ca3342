package app.assistant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspended frame of the suspending collect branches of SwitchingContinuation (kinds 18 and 20; one
 * Kotlin ContinuationImpl each, merged): invokeSuspend stores the resumed value, sets the high bit
 * of label and re-enters the collect of the collector that made the frame.
 */
public final class ContinuationFrame extends ContinuationBase {
    public final int kind;
    /** The collector whose collect owns this frame. */
    public final Object owner;
    public int label;
    public Object result;
    public Object slot1;
    public Object slot2;

    public ContinuationFrame(Object owner, Continuation completion, int kind) {
        super(completion);
        this.kind = kind;
        this.owner = owner;
    }

    /** Keeps two values in slot1 and slot2 and the step to resume at in label. */
    public static void saveState(Object first, Object second, ContinuationFrame frame, int label) {
        frame.slot1 = first;
        frame.slot2 = second;
        frame.label = label;
    }

    /** Resumes continuation with Unit (Kotlin's resume(Unit)). */
    public static void resumeUnit(Continuation continuation) {
        continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        if (kind != 18 && kind != 20) {
            throw new IllegalStateException("No suspend function for frame kind " + kind);
        }
        return ((Continuation2) owner).collect(null, this);
    }
}
