/*
 * Continuation frame that, when resumed, stores the resumed value in result and re-enters the
 * suspended scroll routine of its owner. The kind fixed at construction decides the owner's type:
 * zero means a MouseWheelScrollingLogic, any other value an UpdatableAnimationState.
 */
package app.assistant;

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import kotlin.coroutines.Continuation;

public final class ScrollContinuation extends ContinuationBase {
    public Object mDestination;
    public Object mDuration;
    public float arg1;
    public int scrollImpl;
    public Object result;

    // 0 resumes a MouseWheelScrollingLogic owner, anything else an UpdatableAnimationState owner
    public final int kind;
    public final Object owner;

    public ScrollContinuation(Object obj, Continuation continuation, int kind) {
        super(continuation);
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = kind;
        // Stored before re-entry, so the value is already on this frame when the owner's routine
        // runs.
        this.result = obj;
        // set the high bit of the state word before re-entering
        this.scrollImpl |= 0x80000000;
        Object target = this.owner;
        if (i != 0) {
            // The owner is cast by kind, so an owner that does not match its kind fails here with
            // ClassCastException.
            return ((UpdatableAnimationState) target).A00(this, null, null);
        }
        return MouseWheelScrollingLogic.A02(null, (MouseWheelScrollingLogic) target, null, this, 0.0f, 0.0f);
    }
}
