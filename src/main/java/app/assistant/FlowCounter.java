/*
 * Collects one flow value at a time in one of two modes chosen by variant, reading its four object
 * fields as different types in each. Variant 0 keeps three IntRef counters of interaction events
 * and mirrors them into an IndicationNode's pressed, hovered and focused flags, refreshing the
 * node when any flag changes. Any other variant cancels and joins the job launched for the
 * previous value, then launches a new job for the current value and keeps it in jobRef.
 */
package app.assistant;

import androidx.compose.foundation.interaction.HoverInteraction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Ref;

public final class FlowCounter implements Continuation2 {
    public final int variant;
    public final Object rightCount;
    public final Object leftCount;
    public final Object jobRef;
    public final Object flags;

    public FlowCounter(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.jobRef = obj2;
        this.leftCount = obj3;
        this.rightCount = obj4;
        this.flags = obj;
    }

    @Override // app.assistant.Continuation2
    public final Object collect(Object source, Continuation frame) {
        FlowCounter flow = this;
        Object value = source;
        switch (this.variant) {
            case 0:
                // Each event moves one counter by one, so a counter returns to its start only when
                // every start event is matched by its end event: two EventTypeA then one
                // EventTypeB leave jobRef at 1.
                if (source instanceof EventTypeA) {
                    ((Ref.IntRef) this.jobRef).element++;
                } else if ((source instanceof Forwarder) || (source instanceof EventTypeB)) {
                    ((Ref.IntRef) this.jobRef).element--;
                } else if (source instanceof HoverInteraction.Enter) {
                    ((Ref.IntRef) this.leftCount).element++;
                } else if (source instanceof HoverInteraction.Exit) {
                    ((Ref.IntRef) this.leftCount).element--;
                } else if (source instanceof FocusInteractionItem) {
                    ((Ref.IntRef) this.rightCount).element++;
                } else if (source instanceof InteractionDispatcher.Unfocus) {
                    ((Ref.IntRef) this.rightCount).element--;
                }
                boolean jobActive = BoolOps.isNonZero(((Ref.IntRef) this.jobRef).element);
                boolean leftActive = BoolOps.isNonZero(((Ref.IntRef) this.leftCount).element);
                boolean rightActive = BoolOps.isNonZero(((Ref.IntRef) this.rightCount).element);
                boolean changed = true;
                IndicationNode flagState = (IndicationNode) this.flags;
                if (flagState.isPressed == jobActive) {
                    changed = false;
                } else {
                    flagState.isPressed = jobActive;
                }
                if (flagState.isHovered != leftActive) {
                    flagState.isHovered = leftActive;
                    changed = true;
                }
                // changed is true when any of the three flags was updated; whichever branch runs,
                // the node is refreshed exactly once in that case and not at all otherwise.
                if (flagState.isFocused != rightActive) {
                    flagState.isFocused = rightActive;
                    NodeInvalidator.refresh(flagState);
                    break;
                } else if (changed) {
                    NodeInvalidator.refresh(flagState);
                    break;
                }
                break;
            default:
                FlowCounterContinuation state;
                // A frame of this kind marked with variant 6 whose label has the sign bit set is
                // being resumed, so the bit is cleared and the frame reused; any other frame is
                // wrapped in a new FlowCounterContinuation.
                if ((frame instanceof FlowCounterContinuation)
                        && (state = (FlowCounterContinuation) frame).variant == 6
                        && (state.label & Integer.MIN_VALUE) != 0) {
                    state.label -= Integer.MIN_VALUE;
                } else {
                    state = new FlowCounterContinuation(this, frame, 6);
                }
                Object result = state.result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int label = state.label;
                // Label 0 is a fresh call; label 1 is the resume after join, which restores the
                // value and collector saved before suspending; any other label throws.
                if (label != 0) {
                    if (label != 1) {
                        throw BoolOps.unreachable();
                    } else {
                        value = state.savedValue;
                        flow = (FlowCounter) state.flow;
                        ResultUtils.throwOnFailure(result);
                    }
                } else {
                    ResultUtils.throwOnFailure(result);
                    // Here jobRef holds the last launched job. That job is cancelled and
                    // awaited before the replacement starts.
                    Job element = (Job) ((Ref.ObjectRef) flow.jobRef).element;
                    if (element != null) {
                        FlowCancellation onCancel = new FlowCancellation();
                        element.cancel(onCancel);
                        // Saving these before join lets the label 1 path continue with the same
                        // value once the old job completes.
                        state.flow = this;
                        state.savedValue = source;
                        state.savedElement = element;
                        state.label = 1;
                        // If join suspends, the marker goes back to the caller and this method
                        // runs again on resume; otherwise control falls through at once.
                        if (element.join(state) == suspended) {
                            return suspended;
                        }
                    }
                }
                // The new job goes into jobRef so the next call can cancel and await it; here
                // rightCount is the scope, and flags and leftCount travel into the SuspendBlock
                // with the value.
                Ref.ObjectRef ref = (Ref.ObjectRef) flow.jobRef;
                CoroutineScope scope = (CoroutineScope) flow.rightCount;
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                Object savedFlags = flow.flags;
                Object savedLeft = flow.leftCount;
                SuspendBlock block = new SuspendBlock(value, savedFlags, savedLeft, null, 36);
                ref.element = CoroutineLauncher.launch(Dispatchers.getDefault(), block, scope, start);
                break;
        }
        return Unit.INSTANCE;
    }
}
