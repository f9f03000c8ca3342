/*
 * Adapts flow values for several consumers, choosing the behaviour in collect by a case number
 * fixed at construction. Some cases write the value into Compose state or pass it to a handler,
 * delegate or worker; others filter values, or replace them with a fixed device event, before
 * handing them to a downstream collector held as the target. Forwarding cases run as small
 * resumable state machines: label 0 is the first entry, label 1 means the downstream call
 * suspended and has now resumed, and a COROUTINE_SUSPENDED result from downstream is returned
 * unchanged so the caller suspends as well. Case 14 stores the first value and then throws to stop
 * the flow.
 */
package app.assistant;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

/**
 * Both fields are final, and target is cast in each case to a state holder, handler, Ref, delegate
 * wrapper, worker or downstream Continuation2.
 */
public final class SuspendingCollector implements Continuation2 {
    /**
     * Cases 0, 1, 3 and 4, and any unlisted number, take the default branch, which treats target
     * as a MutableState.
     */
    public final int caseId;
    public final Object target;

    public SuspendingCollector(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object collect(Object value, Continuation continuation) {
        switch (this.caseId) {
            case 2:
                // The value is converted through ValueHelpers.toFloat before being stored as the
                // holder's float state.
                float floatValue = ValueHelpers.toFloat(value);
                ((FloatStateHolder) this.target).state.setFloatValue(floatValue);
                return Unit.INSTANCE;
            case 5:
                DeviceEventHandler.handleEvent((DeviceEvent) value, (DeviceEventHandler) this.target);
                return Unit.INSTANCE;
            // Case 6 forwards only AvailabilityState.AVAILABLE downstream; every other value is
            // dropped and the call completes at once.
            case 6:
                ContinuationImpl continuationImpl;
                int pendingLabel;
                // Reuse the caller's continuation when it is this frame resuming; otherwise start a new one.
                if (continuation instanceof ContinuationImpl
                        && (continuationImpl = (ContinuationImpl) continuation).caseId == 7
                        && ((pendingLabel = continuationImpl.label) & Integer.MIN_VALUE) != 0) {
                    // The sign bit of label marks a resume, and clearing it restores the saved
                    // label; for example Integer.MIN_VALUE + 1 becomes 1, which then returns
                    // through the finished branch below.
                    continuationImpl.label = pendingLabel - Integer.MIN_VALUE;
                } else {
                    // The new continuation is built from this collector, the caller's continuation
                    // and tag 7, the tag the check above matches; the tag is separate from this
                    // collector's own case number.
                    continuationImpl = new ContinuationImpl(this, continuation, 7);
                }
                Object obj = continuationImpl.result;
                Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i = continuationImpl.label;
                // Label 1 means the downstream collect suspended earlier and has now resumed, so
                // its stored result goes through throwOnFailure and the call ends; any other
                // non-zero label is an illegal state.
                if (i != 0) {
                    if (i == 1) {
                        ResultUtils.throwOnFailure(obj);
                        return Unit.INSTANCE;
                    }
                    throw StringUtil.illegalState();
                }
                ResultUtils.throwOnFailure(obj);
                if (value != AvailabilityState.AVAILABLE) {
                    return Unit.INSTANCE;
                }
                // Label is set to 1 before the downstream call so that, if that call suspends, the
                // resumed call takes the finished branch instead of forwarding the value a second
                // time.
                continuationImpl.label = 1;
                Object emit = ((Continuation2) this.target).collect(value, continuationImpl);
                // A suspended downstream call passes the marker up to the caller; any other result
                // means the value was delivered and the call completes.
                if (emit == obj2) {
                    return obj2;
                }
                return Unit.INSTANCE;
            // Same shape as case 6, tagged 8, but forwards only ToggleState.ON.
            case 7:
                ContinuationImpl continuationImpl2;
                int pendingLabel2;
                if (continuation instanceof ContinuationImpl
                        && (continuationImpl2 = (ContinuationImpl) continuation).caseId == 8
                        && ((pendingLabel2 = continuationImpl2.label) & Integer.MIN_VALUE) != 0) {
                    continuationImpl2.label = pendingLabel2 - Integer.MIN_VALUE;
                } else {
                    continuationImpl2 = new ContinuationImpl(this, continuation, 8);
                }
                Object obj3 = continuationImpl2.result;
                Object obj4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i2 = continuationImpl2.label;
                if (i2 != 0) {
                    if (i2 == 1) {
                        ResultUtils.throwOnFailure(obj3);
                        return Unit.INSTANCE;
                    }
                    throw StringUtil.illegalState();
                }
                ResultUtils.throwOnFailure(obj3);
                if (value != ToggleState.ON) {
                    return Unit.INSTANCE;
                }
                continuationImpl2.label = 1;
                Object emit2 = ((Continuation2) this.target).collect(value, continuationImpl2);
                if (emit2 == obj4) {
                    return obj4;
                }
                return Unit.INSTANCE;
            // Ignores the incoming value and emits DeviceEvent.NETWORK_AVAILABLE downstream on
            // first entry, using a ContinuationWithState tagged 20.
            case 8:
                ContinuationWithState continuationWithState;
                int pendingLabel3;
                if (continuation instanceof ContinuationWithState
                        && (continuationWithState = (ContinuationWithState) continuation).caseId == 20
                        && ((pendingLabel3 = continuationWithState.label) & Integer.MIN_VALUE) != 0) {
                    continuationWithState.label = pendingLabel3 - Integer.MIN_VALUE;
                } else {
                    continuationWithState = new ContinuationWithState(this, continuation, 20);
                }
                Object obj5 = continuationWithState.result;
                Object obj6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i3 = continuationWithState.label;
                if (i3 != 0) {
                    if (i3 == 1) {
                        ResultUtils.throwOnFailure(obj5);
                        return Unit.INSTANCE;
                    }
                    throw StringUtil.illegalState();
                }
                ResultUtils.throwOnFailure(obj5);
                continuationWithState.label = 1;
                if (((Continuation2) this.target).collect(DeviceEvent.NETWORK_AVAILABLE, continuationWithState) == obj6) {
                    return obj6;
                }
                return Unit.INSTANCE;
            // Same as case 8 but emits DeviceEvent.SCREEN_ON, with tag 21.
            case 9:
                ContinuationWithState continuationWithState2;
                int pendingLabel4;
                if (continuation instanceof ContinuationWithState
                        && (continuationWithState2 = (ContinuationWithState) continuation).caseId == 21
                        && ((pendingLabel4 = continuationWithState2.label) & Integer.MIN_VALUE) != 0) {
                    continuationWithState2.label = pendingLabel4 - Integer.MIN_VALUE;
                } else {
                    continuationWithState2 = new ContinuationWithState(this, continuation, 21);
                }
                Object obj7 = continuationWithState2.result;
                Object obj8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i4 = continuationWithState2.label;
                if (i4 != 0) {
                    if (i4 == 1) {
                        ResultUtils.throwOnFailure(obj7);
                        return Unit.INSTANCE;
                    }
                    throw StringUtil.illegalState();
                }
                ResultUtils.throwOnFailure(obj7);
                continuationWithState2.label = 1;
                if (((Continuation2) this.target).collect(DeviceEvent.SCREEN_ON, continuationWithState2) == obj8) {
                    return obj8;
                }
                return Unit.INSTANCE;
            // Forwards only ReadinessState.READY downstream, with a continuation tagged 9.
            case 10:
                ContinuationImpl continuationImpl3;
                int pendingLabel5;
                if (continuation instanceof ContinuationImpl
                        && (continuationImpl3 = (ContinuationImpl) continuation).caseId == 9
                        && ((pendingLabel5 = continuationImpl3.label) & Integer.MIN_VALUE) != 0) {
                    continuationImpl3.label = pendingLabel5 - Integer.MIN_VALUE;
                } else {
                    continuationImpl3 = new ContinuationImpl(this, continuation, 9);
                }
                Object obj9 = continuationImpl3.result;
                Object obj10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i5 = continuationImpl3.label;
                if (i5 != 0) {
                    if (i5 == 1) {
                        ResultUtils.throwOnFailure(obj9);
                        return Unit.INSTANCE;
                    }
                    throw StringUtil.illegalState();
                }
                ResultUtils.throwOnFailure(obj9);
                if (value != ReadinessState.READY) {
                    return Unit.INSTANCE;
                }
                continuationImpl3.label = 1;
                Object emit5 = ((Continuation2) this.target).collect(value, continuationImpl3);
                if (emit5 == obj10) {
                    return obj10;
                }
                return Unit.INSTANCE;
            case 11:
                // The MutableState is read from the Ref for each value, so replacing ref.element
                // redirects later writes.
                Ref.ObjectRef ref = (Ref.ObjectRef) this.target;
                MutableState mutableState = (MutableState) ref.element;
                mutableState.setValue(value);
                return Unit.INSTANCE;
            case 12:
                ((ObserverWrapper) this.target).delegate.accept(value);
                return Unit.INSTANCE;
            // Only EventTypeA, EventTypeB and Forwarder values are processed. primary becomes true
            // for EventTypeA and false for the other two, and it is set before process runs; a
            // suspended result from process is returned so the caller suspends.
            case 13:
                AssistantWorker assistantWorker = (AssistantWorker) this.target;
                boolean z = value instanceof EventTypeA;
                if (z || (value instanceof EventTypeB) || (value instanceof Forwarder)) {
                    assistantWorker.primary = z;
                    Object process = AssistantWorker.process(assistantWorker, continuation, z);
                    return process == CoroutineSingletons.COROUTINE_SUSPENDED ? process : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Keeps the value in the Ref and then throws a FlowAbortException built with this
            // collector, so collection stops at the first value unless the exception is caught
            // upstream.
            case 14:
                Ref.ObjectRef ref2 = (Ref.ObjectRef) this.target;
                ref2.element = value;
                throw new FlowAbortException(this);
            // Drops null values and forwards every other value to the target collector, using a
            // continuation tagged 24.
            case 15:
                ContinuationImplC continuationImplC;
                int pendingLabel6;
                if (continuation instanceof ContinuationImplC
                        && (continuationImplC = (ContinuationImplC) continuation).caseId == 24
                        && ((pendingLabel6 = continuationImplC.label) & Integer.MIN_VALUE) != 0) {
                    continuationImplC.label = pendingLabel6 - Integer.MIN_VALUE;
                } else {
                    continuationImplC = new ContinuationImplC(this, continuation, 24);
                }
                Object obj11 = continuationImplC.result;
                Object obj12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                int i6 = continuationImplC.label;
                if (i6 != 0) {
                    if (i6 == 1) {
                        ResultUtils.throwOnFailure(obj11);
                        return Unit.INSTANCE;
                    }
                    throw StringUtil.illegalState();
                }
                ResultUtils.throwOnFailure(obj11);
                Continuation2 continuation2 = (Continuation2) this.target;
                if (value != null) {
                    continuationImplC.label = 1;
                    if (continuation2.collect(value, continuationImplC) == obj12) {
                        return obj12;
                    }
                }
                return Unit.INSTANCE;
            // Writes the value directly into the target MutableState for every case number not
            // listed above.
            default:
                ((MutableState) this.target).setValue(value);
                return Unit.INSTANCE;
        }
    }
}
