/*
 * Implements a flow-collector callback whose behaviour is chosen by kind, with first and second
 * holding that kind's inputs. The kinds cover interaction tracking, list paging, stream retry
 * handling, navigation, filtering and forwarding of flow values, and a one-time start signal.
 * Several kinds are suspending state machines: they reuse or create a frame, read its label to
 * tell a fresh start from a resumption, and return COROUTINE_SUSPENDED when a downstream call
 * suspends. First and second must have the types their kind casts them to, or a ClassCastException
 * follows. Kinds without a case turn the value into an int for runSuspending.
 */
package app.assistant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.collection.MutableObjectList;
import androidx.collection.ObjectList;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharingCommand;

public final class SwitchingContinuation implements Continuation2 {
    /**
     * Selects the branch taken in collect. Values without a case reach runSuspending.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchingContinuation(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object collect(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // Kind 0 tracks presses that are still held. A release or cancel removes the start
                // it refers to, and the state stays true while any press remains. A release whose
                // start was never added changes nothing.
                Interaction event = (Interaction) value;
                if (event instanceof PressInteraction.Press) {
                    ((List) this.first).add(event);
                } else if (event instanceof PressInteraction.Release) {
                    ((List) this.first).remove(((PressInteraction.Release) event).getPress());
                } else if (event instanceof PressInteraction.Cancel) {
                    ((List) this.first).remove(((PressInteraction.Cancel) event).getPress());
                }
                ((MutableState) this.second).setValue(!((Collection) this.first).isEmpty());
                return Unit.INSTANCE;
            }
            case 1: {
                Interaction event = (Interaction) value;
                // Start events are stored, and each end event removes the start it carries. A
                // hover exit therefore clears only its own enter, even when several interactions
                // are active.
                if ((event instanceof PressInteraction.Press) || (event instanceof HoverInteraction.Enter) || (event instanceof FocusInteraction.Focus)) {
                    ((MutableObjectList) this.first).add(event);
                } else if (event instanceof PressInteraction.Release) {
                    ((MutableObjectList) this.first).remove(((PressInteraction.Release) event).getPress());
                } else if (event instanceof HoverInteraction.Exit) {
                    ((MutableObjectList) this.first).remove(((HoverInteraction.Exit) event).getEnter());
                } else if (event instanceof FocusInteraction.Unfocus) {
                    ((MutableObjectList) this.first).remove(((FocusInteraction.Unfocus) event).getFocus());
                } else if (event instanceof PressInteraction.Cancel) {
                    ((MutableObjectList) this.first).remove(((PressInteraction.Cancel) event).getPress());
                }
                // The mask is rebuilt from the whole remaining list on every event, so an end
                // whose start was never stored leaves the mask unchanged.
                ObjectList events = (ObjectList) this.first;
                InteractionStateHolder holder = (InteractionStateHolder) this.second;
                int size = events.getSize();
                // collects a bit per kind of interaction that is still active
                int flags = 0;
                for (int index = 0; index < size; index++) {
                    Object item = events.get(index);
                    // Hover sets bit 1, press bit 2 and focus bit 4. A list holding one press and
                    // one focus gives 6, and an empty list gives 0.
                    if (item instanceof PressInteraction.Press) {
                        flags |= 2;
                    } else if (item instanceof HoverInteraction.Enter) {
                        flags |= 1;
                    } else if (item instanceof FocusInteraction.Focus) {
                        flags |= 4;
                    }
                }
                // The listener is called after every event, even when the mask did not change.
                holder.listener.onFlagsChanged(flags);
                return Unit.INSTANCE;
            }
            // Hands each collected value, together with the fixed filter key, to the update
            // handler.
            case 2: {
                ((UpdateHandler) this.first).handleUpdate(value, (FilterKey) this.second);
                return Unit.INSTANCE;
            }
            case 3: {
                // The value is the list of visible items. An empty list gives null, and then
                // nothing loads.
                LazyListItemInfo entry = (LazyListItemInfo) JoinUtils.lastOrNull((List) value);
                // The next page loads when the last visible item is the last item of the list in
                // first, for example index 19 of 20 items. Each emission that still ends at that
                // index calls loadNext again.
                if (entry != null && entry.getIndex() == CommonHelpers.lastIndex((List) StateHolder.currentValue(this.first))) {
                    ((PageLoader) this.second).loadNext();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // READY ends a retry cycle. A success is logged only when at least one retry ran,
                // and the counter then resets, so the next failure starts the backoff again at one
                // second.
                if (value == ReadinessState.READY) {
                    DeviceEventHandler handler = (DeviceEventHandler) this.second;
                    if (handler.retryCount > 0) {
                        EventLogger logger = ScopedProvider.getFieldProvider(handler.loggerSource);
                        int attempt = handler.retryCount;
                        EventLogger.log(null, logger, null, null, "STREAM_MANAGER_RETRY_SUCCEEDED",
                                StringUtil.concatInt("attempt=", ValueHelpers.newStringBuilder(), attempt), null, null);
                    }
                    handler.retryCount = 0;
                    return Unit.INSTANCE;
                }
                // Only DESTROYED starts retry handling. Every other readiness value is ignored.
                if (value == ReadinessState.DESTROYED) {
                    StreamFailure failure = ((HyraxStream) this.first).failure;
                    String message;
                    skipRetry: {
                        // A stream with no recorded failure is treated as retryable.
                        if (failure != null) {
                            DeviceEventHandler handler = (DeviceEventHandler) this.second;
                            // Non-retryable failures skip scheduling and leave the counter
                            // unchanged, so the warning below is the only outcome.
                            if (!failure.retryable) {
                                long limit = DeviceEventHandler.RETRY_DELAY_LIMIT;
                                EventLogger logger = ScopedProvider.getFieldProvider(handler.loggerSource);
                                String reason = failure.reason;
                                EventLogger.log(null, logger, null, null, "STREAM_MANAGER_RETRY_SKIPPED_NOT_RETRYABLE",
                                        StringUtils.concatTwoToString("reason=", reason, ValueHelpers.newStringBuilder()), null, null);
                                message = StringUtil.concat("Stream creation failed with non-retryable error: ", reason,
                                        ", not retrying");
                                break skipRetry;
                            }
                        }
                        DeviceEventHandler handler = (DeviceEventHandler) this.second;
                        // The counter is raised before the delay is computed. The first retry
                        // therefore waits one second, and attempt n waits 2 to the power n-1
                        // seconds: 1, 2, 4, 8.
                        handler.retryCount++;
                        long delay = DurationValues.of(DurationUnit.SECONDS, 1);
                        // Subtraction binds tighter than the shift, so this is 1 shifted left by
                        // retryCount minus one.
                        int factor = 1 << handler.retryCount - 1;
                        // multiplies the one-second base delay by the backoff factor
                        scaled: {
                            long high;
                            long low;
                            // Durations hold the magnitude in the high bits and a unit flag in bit
                            // 0. When the flag is 0 the magnitude counts nanoseconds, and when it
                            // is 1 it counts milliseconds, as the conversions below show.
                            if (!DurationValues.isInfinite(delay)) {
                                // A zero factor gives a zero duration for any finite delay.
                                if (factor == 0) {
                                    delay = 0L;
                                } else {
                                    long raw = delay >> 1;
                                    long multiplier = factor;
                                    long product = multiplier * raw;
                                    overflow: {
                                        // In the nanosecond branch, a magnitude that fits in an
                                        // int cannot overflow a long when multiplied, and the
                                        // result stays in nanoseconds. With the one-second base,
                                        // raw is 1,000,000,000, and factor 4 gives 4,000,000,000
                                        // ns, encoded shifted left once.
                                        if (((int) delay & 1) == 0) {
                                            if (-2147483647L <= raw && raw < 2147483648L) {
                                                delay = product << 1;
                                                break scaled;
                                            }
                                            // The division check confirms the multiplication did
                                            // not overflow. A product outside the nanosecond range
                                            // is converted to milliseconds and given flag 1.
                                            if (product / multiplier == raw) {
                                                if (-4611686018426999999L > product || product >= 4611686018427000000L) {
                                                    high = product / 1000000L << 1;
                                                    low = 1L;
                                                    delay = high + low;
                                                    break scaled;
                                                }
                                                delay = product << 1;
                                                break scaled;
                                            }
                                            // On overflow, the magnitude is split into whole
                                            // milliseconds and a nanosecond remainder, each scaled
                                            // separately, and the result is kept in milliseconds.
                                            // A sign flip or a failed division check means even
                                            // that overflowed.
                                            long millis = raw / 1000000L;
                                            long scaledMillis = multiplier * millis;
                                            product = (raw - millis * 1000000L) * multiplier / 1000000L + scaledMillis;
                                            if (scaledMillis / multiplier != millis || (product ^ scaledMillis) < 0L) {
                                                break overflow;
                                            }
                                        } else if (product / multiplier != raw) {
                                            // In the millisecond branch, an overflowing multiply
                                            // goes straight to the infinite result.
                                            break overflow;
                                        }
                                        // Millisecond results are clamped to the largest finite
                                        // millisecond magnitude and then encoded with flag 1.
                                        Number bound = -4611686018427387903L;
                                        if (product >= -4611686018427387903L) {
                                            bound = 4611686018427387903L;
                                            if (product > 4611686018427387903L) {
                                                product = bound.longValue();
                                            }
                                        } else {
                                            product = bound.longValue();
                                        }
                                        delay = (product << 1) + 1L;
                                        break scaled;
                                    }
                                    // Overflow saturates to positive infinity when the base and
                                    // the factor share a sign, and to negative infinity otherwise.
                                    if (Long.signum(raw) * Integer.signum(factor) > 0) {
                                        delay = DurationValues.INFINITE;
                                    } else {
                                        delay = DurationValues.NEG_INFINITE;
                                    }
                                }
                            } else {
                                // An infinite delay stays infinite for a positive factor and is
                                // negated for a negative one. Zero has no defined product and
                                // throws.
                                if (factor == 0) {
                                    throw ObjectFactories.illegalArgumentWith("Multiplying infinite duration by zero yields an undefined result.");
                                }
                                if (factor <= 0) {
                                    high = -(delay >> 1) << 1;
                                    low = (int) delay & 1;
                                    delay = high + low;
                                }
                            }
                        }
                        long limit = DeviceEventHandler.RETRY_DELAY_LIMIT;
                        // Compares the scaled delay with the retry limit as durations. When both
                        // share a sign but have different unit flags, the millisecond value has
                        // the larger magnitude, so the flags decide, with the order reversed for
                        // negatives. Otherwise the encoded longs compare directly.
                        long mixed = delay ^ limit;
                        int comparison;
                        if (mixed >= 0L && ((int) mixed & 1) != 0) {
                            comparison = ((int) delay & 1) - ((int) limit & 1);
                            if (delay < 0L) {
                                comparison = -comparison;
                            }
                        } else {
                            comparison = Long.compare(delay, limit);
                        }
                        EventLogger logger = ScopedProvider.getFieldProvider(handler.loggerSource);
                        // A delay below the limit schedules another attempt, and reaching or
                        // passing it ends automatic retries. How many attempts that allows depends
                        // on the value of the limit.
                        if (comparison < 0) {
                            int attempt = handler.retryCount;
                            EventLogger.log(null, logger, null, null, "STREAM_MANAGER_RETRY_SCHEDULED",
                                    StringUtil.concatInt("attempt=", ValueHelpers.newStringBuilder(), attempt), null, null);
                            // The handler's scope must be set by this point, and requireNonNull
                            // rejects null. The retry then runs in a fresh scope built from that
                            // scope's context, on the handler's dispatcher, with the computed
                            // delay passed to SuspendTask.
                            CoroutineScope scopeHolder = handler.scopeHolder;
                            Preconditions2.requireNonNull(scopeHolder, 0);
                            CoroutineScope scope = ContextFactory.create(scopeHolder.getCoroutineContext());
                            CoroutineLauncher.launch((CoroutineDispatcher) ScopedProvider.getValue(handler.dispatcherSource),
                                    new SuspendTask(handler, null, 7, delay), scope);
                            return Unit.INSTANCE;
                        }
                        int attempt = handler.retryCount;
                        EventLogger.log(null, logger, null, null, "STREAM_MANAGER_RETRY_EXHAUSTED",
                                StringUtil.concatInt("totalAttempts=", ValueHelpers.newStringBuilder(), attempt), null, null);
                        // The counter is not reset here. Only a READY event sets it back to zero.
                        message = "Too many retries, giving up on automatic recreate";
                    }
                    // Both the non-retryable path and the exhausted path end here, each with its
                    // own message.
                    LoggerFacade.warn("HyraxStreamManager", message);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ContinuationWithState frame;
                int label;
                // The caller's frame is reused when it is a frame of this kind with the top label
                // bit set, which marks a resumption, and the bit is cleared to recover the state.
                // Any other continuation gets a new frame wrapping it.
                if (continuation instanceof ContinuationWithState && (frame = (ContinuationWithState) continuation).kind == 22
                        && ((label = frame.label) & 0x80000000) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                } else {
                    frame = new ContinuationWithState(this, continuation, 22);
                }
                Object result = frame.result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = frame.label;
                // Label 1 means the emit below suspended and has now resumed, so only a failed
                // result is left to surface.
                if (state != 0) {
                    if (state != 1) {
                        throw StringUtil.resumeStateError();
                    }
                    ResultUtils.throwOnFailure(result);
                    return Unit.INSTANCE;
                }
                ResultUtils.throwOnFailure(result);
                // Emits the stored first value, not the collected value, to the collector in
                // second.
                FlowCollector collector = (FlowCollector) this.second;
                Object payload = this.first;
                // The label is set before emitting, so a suspended emit resumes at state 1.
                frame.label = 1;
                if (collector.emit(payload, frame) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 6: {
                NavEvent event = (NavEvent) value;
                NavHost host;
                NavRoute destination;
                // Each navigation event selects a fixed route. A selection event also stores its
                // selection in the state held in first before navigating.
                if (event instanceof HomeEvent) {
                    host = (NavHost) this.second;
                    destination = HomeRoute.INSTANCE;
                } else if (event instanceof ListEvent) {
                    host = (NavHost) this.second;
                    destination = ListRoute.INSTANCE;
                } else if (event instanceof DetailEvent) {
                    host = (NavHost) this.second;
                    destination = DetailRoute.INSTANCE;
                } else if (event instanceof SearchEvent) {
                    host = (NavHost) this.second;
                    destination = SearchRoute.INSTANCE;
                } else if (event instanceof ProfileEvent) {
                    host = (NavHost) this.second;
                    destination = ProfileRoute.INSTANCE;
                } else if (event instanceof SettingsEvent) {
                    host = (NavHost) this.second;
                    destination = SettingsRoute.INSTANCE;
                } else if (event instanceof HelpEvent) {
                    host = (NavHost) this.second;
                    destination = HelpRoute.INSTANCE;
                } else if (event instanceof AboutEvent) {
                    host = (NavHost) this.second;
                    destination = AboutRoute.INSTANCE;
                } else if (event instanceof HistoryEvent) {
                    host = (NavHost) this.second;
                    destination = HistoryRoute.INSTANCE;
                } else {
                    // Any event type not listed here throws.
                    if (!(event instanceof SelectionEvent)) {
                        throw Exceptions.noWhenBranchMatched();
                    }
                    ((MutableState) this.first).setValue(((SelectionEvent) event).selection);
                    host = (NavHost) this.second;
                    destination = SelectionRoute.INSTANCE;
                }
                String route = destination.route;
                RouteController controller = host.controller;
                // Navigation needs a graph. Without one, control falls through to the
                // IllegalStateException at the end.
                if (controller.graph != null) {
                    BackStackEntry current = (BackStackEntry) controller.backStack.lastOrNull();
                    RouteDestination start;
                    // The search starts at the current back-stack destination, or at the graph
                    // root when the back stack is empty.
                    if (current == null || (start = current.destination) == null) {
                        start = controller.graph;
                        Preconditions2.requireNonNullValue(start);
                    }
                    RouteGraph graph;
                    // A destination that is not itself a graph is searched from its parent graph.
                    if (!(start instanceof RouteGraph) || (graph = (RouteGraph) start) == null) {
                        graph = start.parent;
                        Preconditions2.requireNonNullValue(graph);
                    }
                    RouteMatch match = graph.findRoute(graph, route, true);
                    // An unknown route raises IllegalArgumentException naming both the route and
                    // the graph.
                    if (match == null) {
                        throw StringUtil.illegalArgument(ValueHelpers.newStringBuilder().append("Navigation destination that matches route ").append(route)
                                .append(" cannot be found in the navigation graph ").append(controller.graph));
                    }
                    RouteDestination target = match.node;
                    // Route arguments are merged with the destination's defaults. When that gives
                    // null, an argument bundle is built from an empty map instead.
                    Bundle arguments = target.withDefaults(match.args);
                    if (arguments == null) {
                        EntryMap defaults = Checks.emptyArgs();
                        Pair[] pairs;
                        if (defaults.isEmpty()) {
                            pairs = new Pair[0];
                        } else {
                            ArrayList list = StringUtil.newArrayListFor(defaults);
                            Iterator iterator = MiscUtils.entryIterator(defaults);
                            while (iterator.hasNext()) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                list.add(new Pair(entry.getKey(), entry.getValue()));
                            }
                            pairs = MiscUtils.toNamedArgArray(list);
                        }
                        arguments = Bundles.of(pairs);
                    }
                    String targetRoute = target.info.route;
                    String uriString;
                    // The deep-link URI is a fixed prefix followed by the target's route, or an
                    // empty string for a destination that has no route.
                    if (targetRoute != null) {
                        uriString = StringUtils.concatTwoToString("android-app://androidx.navigation/", targetRoute, ValueHelpers.newStringBuilder());
                    } else {
                        uriString = "";
                    }
                    Preconditions2.requireNonNull(uriString, 0);
                    Uri uri = Uri.parse(uriString);
                    Checks.requireNonNullResult(uri);
                    Intent intent = ClassRefs.newIntent();
                    intent.setDataAndType(uri, null);
                    intent.setAction(null);
                    // The intent is stored in the arguments under the deep-link key, and
                    // navigateTo then receives those arguments together with the target.
                    arguments.putParcelable("android-support-nav:controller:deepLinkIntent", intent);
                    controller.navigateTo(arguments, target, null);
                    return Unit.INSTANCE;
                }
                StringBuilder builder = ValueHelpers.newStringBuilder();
                builder.append("Cannot navigate to ");
                builder.append(route);
                MiscUtils.appendValue(controller, ". Navigation graph has not been set for NavController ", builder);
                throw ValueHelpers.illegalStateWith(builder.toString());
            }
            case 7: {
                StateOwner owner = (StateOwner) this.second;
                // The scope value is read from the owner's default state at the moment the event
                // arrives.
                Object scope = owner.currentValueOf(StateOwner.DEFAULT);
                Handle host;
                int taskKind;
                // A press launches task kind 26, and a cancel or an unfocus launches kind 25. Any
                // other interaction, including a release, returns without launching anything.
                if (!(value instanceof PressInteraction.Cancel) && !(value instanceof FocusInteraction.Unfocus)) {
                    if (!(value instanceof PressInteraction.Press)) {
                        return Unit.INSTANCE;
                    }
                    host = (Handle) this.first;
                    taskKind = 26;
                } else {
                    host = (Handle) this.first;
                    taskKind = 25;
                }
                // The task runs in the coroutine scope of the handle held in first.
                CoroutineLauncher.launch(SuspendLambdaHelper.create(scope, null, taskKind), host.getCoroutineScope());
                return Unit.INSTANCE;
            }
            case 8: {
                ContinuationFrame frame;
                int label;
                // Frames are reused as in kind 5, here for frames of kind 18.
                if (continuation instanceof ContinuationFrame && (frame = (ContinuationFrame) continuation).kind == 18
                        && ((label = frame.label) & 0x80000000) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                } else {
                    frame = new ContinuationFrame(this, continuation, 18);
                }
                Object result = frame.result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = frame.label;
                SwitchingContinuation owner = this;
                Object pending = value;
                if (state != 0) {
                    if (state != 1) {
                        throw StringUtil.resumeStateError();
                    }
                    pending = frame.slot2;
                    owner = (SwitchingContinuation) frame.slot1;
                    ResultUtils.throwOnFailure(result);
                } else {
                    ResultUtils.throwOnFailure(result);
                    BinaryAction predicate = (BinaryAction) this.first;
                    // This and the value are saved in the frame before the predicate runs, so a
                    // resumed call restores them from its slots.
                    ContinuationFrame.saveState(this, value, frame, 1);
                    result = predicate.invoke(value, frame);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                // On a true result, the value goes into the reference in second and
                // FlowAbortException stops the upstream flow, so only the first matching value is
                // kept. A false result keeps collecting.
                if (MiscUtils.unboxBoolean(result)) {
                    ((Ref.ObjectRef) owner.second).element = pending;
                    throw new FlowAbortException(owner);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ContinuationFrame frame;
                int label;
                // Frames are reused as in kind 5, here for frames of kind 20.
                if (continuation instanceof ContinuationFrame && (frame = (ContinuationFrame) continuation).kind == 20
                        && ((label = frame.label) & 0x80000000) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                } else {
                    frame = new ContinuationFrame(this, continuation, 20);
                }
                Object result = frame.result;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = frame.label;
                FlowCollector collector;
                Object pending = value;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw StringUtil.resumeStateError();
                        }
                        ResultUtils.throwOnFailure(result);
                        return Unit.INSTANCE;
                    }
                    collector = (FlowCollector) frame.slot2;
                    pending = frame.slot1;
                    ResultUtils.throwOnFailure(result);
                } else {
                    ResultUtils.throwOnFailure(result);
                    collector = (FlowCollector) this.second;
                    BinaryAction action = (BinaryAction) this.first;
                    // The value and the collector are saved so the emit step can still run after a
                    // suspended action resumes.
                    ContinuationFrame.saveState(value, collector, frame, 1);
                    // The action's result is ignored. The action only has to finish before the
                    // value is passed on.
                    if (action.invoke(value, frame) == suspended) {
                        return suspended;
                    }
                }
                // The slots are cleared before emitting so the frame no longer holds the value and
                // the collector. Label 2 marks that only the emit remains.
                frame.slot1 = null;
                frame.slot2 = null;
                frame.label = 2;
                if (collector.emit(pending, frame) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            default:
                // Any kind without a case converts the value to an int and treats it as a count.
                return runSuspending(continuation, MiscUtils.toInt(value));
        }
    }

    /**
     * Emits SharingCommand.START to the collector in first the first time a positive count
     * arrives, and the Boolean reference in second records that this happened. For counts 0, 1, 2,
     * START is emitted only on 1, and a zero or negative count never emits.
     */
    public final Object runSuspending(Continuation continuation, int count) {
        ContinuationImplC frame;
        int label;
        // Frames are reused as in collect, here for frames of kind 25.
        if (continuation instanceof ContinuationImplC && (frame = (ContinuationImplC) continuation).kind == 25
                && ((label = frame.label) & 0x80000000) != 0) {
            frame.label = label - Integer.MIN_VALUE;
        } else {
            frame = new ContinuationImplC(this, continuation, 25);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = frame.label;
        if (state != 0) {
            if (state != 1) {
                throw StringUtil.resumeStateError();
            }
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            if (count > 0) {
                Ref.BooleanRef started = (Ref.BooleanRef) this.second;
                if (!started.element) {
                    // The flag is set before emitting, so a later positive count does not emit
                    // START again, even while this emit is suspended.
                    started.element = true;
                    FlowCollector collector = (FlowCollector) this.first;
                    SharingCommand phase = SharingCommand.START;
                    frame.label = 1;
                    if (collector.emit(phase, frame) == suspended) {
                        return suspended;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
