/*
 * Suspending terminal operations over a SuspendFunction source: firstMatching returns the first
 * element a predicate accepts, and first returns the first element. Each is a hand-written
 * coroutine state machine. It reuses the caller's continuation when that continuation is its own
 * frame being resumed; otherwise it allocates a new frame. Label 0 starts collection and label 1
 * continues after a suspension. The result lives in a Ref that starts as Empty.UNSET. Collection
 * ends normally or through a FlowAbortException whose value is the collector built here. A
 * sentinel still left in the Ref afterwards means no element and raises NoSuchElementException.
 */
package app.assistant;

import java.util.NoSuchElementException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class FlowUtils {
    /**
     * Returns the element, or COROUTINE_SUSPENDED when the source suspends; the frame then resumes
     * this method later.
     */
    public static final Object firstMatching(Continuation continuation, final BinaryAction binaryAction, SuspendFunction suspendFunction) {
        Object predicate = binaryAction;
        int reusable;
        // Only a FlowContinuation whose switchId is 19 may be reused; any other continuation gets
        // wrapped in a new frame.
        if (continuation instanceof FlowContinuation) {
            int switchId = ((FlowContinuation) continuation).switchId;
            reusable = 1;
            if (switchId != 19) {
                reusable = 0;
            }
        } else {
            reusable = 0;
        }
        FlowContinuation frame;
        prepare: {
            if (reusable != 0) {
                frame = (FlowContinuation) continuation;
                int flags = frame.label;
                // A set sign bit marks a frame being resumed into this method. Subtracting
                // MIN_VALUE clears it, so 0x80000001 becomes label 1. Without that bit a new frame
                // is allocated.
                if ((flags & 0x80000000) != 0) {
                    frame.label = flags - Integer.MIN_VALUE;
                    break prepare;
                }
            }
            frame = new FlowContinuation(continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Ref.ObjectRef ref;
        RuntimeException e;
        collect: {
            Object collector;
            FlowAbortException abort;
            // Label 1 is the only resumed state; any other nonzero label throws.
            if (label != 0) {
                if (label != 1) {
                    throw StringUtil.unknownStateError();
                }
                // These restore the locals saved before the suspension, so the resumed path sees
                // the same ref, collector and predicate.
                collector = frame.L$2;
                ref = (Ref.ObjectRef) frame.L$1;
                predicate = frame.L$0;
                try {
                    // Rethrows a failure delivered on resumption. A FlowAbortException thrown here
                    // is still inspected below.
                    ResultUtils.throwOnFailure(result);
                    break collect;
                } catch (FlowAbortException caught) {
                    abort = caught;
                }
            } else {
                ResultUtils.throwOnFailure(result);
                ref = new Ref.ObjectRef();
                // The UNSET sentinel lets a null element count as a found element.
                ref.element = Empty.UNSET;
                SwitchingContinuation predicateCollector = new SwitchingContinuation(binaryAction, 8, ref);
                collector = predicateCollector;
                try {
                    // Locals and label 1 are saved before the call, so a suspended call resumes at
                    // the label-1 branch with this state.
                    frame.L$0 = binaryAction;
                    frame.L$1 = ref;
                    frame.L$2 = collector;
                    frame.label = 1;
                    if (suspendFunction.intercept(frame, predicateCollector) == suspended) {
                        return suspended;
                    }
                    break collect;
                } catch (FlowAbortException caught) {
                    abort = caught;
                }
            }
            e = abort;
            // Only the abort raised by this collector ends the collection normally
            if (abort.value != collector) {
                throw e;
            }
        }
        Object element = ref.element;
        // Nothing stored means the source was empty or no element matched. The message includes
        // the predicate.
        if (element == Empty.UNSET) {
            String message = CommonUtils.appendPairToString(predicate, "Expected at least one element matching the predicate ", ValueHelpers.newStringBuilder());
            e = new NoSuchElementException(message);
            throw e;
        }
        return element;
    }

    /**
     * Same state machine as firstMatching, without a predicate: the frame is a TypedContinuation,
     * tagged 27.
     */
    public static final Object first(Continuation continuation, SuspendFunction suspendFunction) {
        int reusable;
        if (continuation instanceof TypedContinuation) {
            int switchId = ((TypedContinuation) continuation).switchId;
            reusable = 1;
            if (switchId != 27) {
                reusable = 0;
            }
        } else {
            reusable = 0;
        }
        TypedContinuation frame;
        prepare: {
            if (reusable != 0) {
                frame = (TypedContinuation) continuation;
                int flags = frame.label;
                if ((flags & 0x80000000) != 0) {
                    frame.label = flags - Integer.MIN_VALUE;
                    break prepare;
                }
            }
            // A new frame is tagged 27 so that the reuse check above recognizes it on resumption.
            frame = new TypedContinuation(27, continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Ref.ObjectRef ref;
        RuntimeException e;
        collect: {
            Object collector;
            FlowAbortException abort;
            if (label != 0) {
                if (label != 1) {
                    throw StringUtil.unknownStateError();
                }
                collector = frame.L$1;
                ref = (Ref.ObjectRef) frame.L$0;
                try {
                    ResultUtils.throwOnFailure(result);
                    break collect;
                } catch (FlowAbortException caught) {
                    abort = caught;
                }
            } else {
                ResultUtils.throwOnFailure(result);
                ref = new Ref.ObjectRef();
                ref.element = Empty.UNSET;
                SuspendingCollector suspendingCollector = new SuspendingCollector(ref, 14);
                collector = suspendingCollector;
                try {
                    // Saved before the call so that the label-1 branch can restore the ref and
                    // collector.
                    frame.L$0 = ref;
                    frame.L$1 = collector;
                    frame.label = 1;
                    if (suspendFunction.intercept(frame, suspendingCollector) == suspended) {
                        return suspended;
                    }
                    break collect;
                } catch (FlowAbortException caught) {
                    abort = caught;
                }
            }
            e = abort;
            // Only the abort raised by this collector ends the collection normally
            if (abort.value != collector) {
                throw e;
            }
        }
        Object element = ref.element;
        // UNSET still present means the source produced no element.
        if (element == Empty.UNSET) {
            e = new NoSuchElementException("Expected at least one element");
            throw e;
        }
        return element;
    }
}
