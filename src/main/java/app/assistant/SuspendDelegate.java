/*
 * Runs one of several flow operations, chosen by variant, against the given collector. Variant 0
 * combines an array of upstream functions into lists of their latest values; variants 1 to 5 and
 * the default pass the collector to the delegate wrapped in a SuspendingCollector with a
 * per-variant code; variant 6 hands the delegate itself to the collector once. Each branch returns
 * COROUTINE_SUSPENDED unchanged so the caller can suspend, and Unit otherwise.
 */
package app.assistant;

import kotlin.coroutines.CoroutineContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SuspendDelegate implements SuspendFunction {
    public final int variant;
    public final Object delegate;

    public SuspendDelegate(Object o, int i) {
        this.variant = i;
        this.delegate = o;
    }

    @Override // app.assistant.SuspendFunction
    public final Object intercept(Continuation frame, Continuation2 collector) {
        switch (this.variant) {
            case 0: {
                SuspendFunction[] functions = (SuspendFunction[]) this.delegate;
                // combine over every upstream, built from the library's two-flow combine: each
                // emission is the list of the latest value of every function, in order, once all
                // of them have emitted. No functions: nothing is emitted.
                if (functions.length == 0) {
                    return Unit.INSTANCE;
                }
                // A single function is paired with a one-value flowOf(Unit), so each value a
                // becomes [a]; with two or more, the first pair becomes [a, b]. The third lambda
                // parameter is the continuation and goes unused.
                Flow combined = FlowKt.combine(functions[0], functions.length > 1 ? functions[1] : FlowKt.flowOf(Unit.INSTANCE),
                        (a, b, c) -> functions.length > 1 ? Arrays.asList(a, b) : Collections.singletonList(a));
                for (int i = 2; i < functions.length; i++) {
                    // Each further function is folded in by copying the previous list and
                    // appending its latest value: functions emitting a, b, c, d give [a, b, c, d],
                    // emitted again whenever any of them emits a new value.
                    combined = FlowKt.combine(combined, functions[i], (latest, next, c) -> {
                        List values = new ArrayList((List) latest);
                        values.add(next);
                        return values;
                    });
                }
                Object result = combined.collect(collector, frame);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Together the two checks return the suspend marker when collection suspended and
                // Unit in every other case.
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
                if (result != suspended) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                // Cases 1 to 5 and the default differ only in the code given to
                // SuspendingCollector; the delegate sees the wrapped collector instead of the
                // caller's.
                Object result = ((SuspendFunction) this.delegate).intercept(frame, new SuspendingCollector(collector, 6));
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            case 2: {
                Object result = ((SuspendFunction) this.delegate).intercept(frame, new SuspendingCollector(collector, 7));
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            case 3: {
                Object result = ((SuspendFunction) this.delegate).intercept(frame, new SuspendingCollector(collector, 8));
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            case 4: {
                Object result = ((SuspendFunction) this.delegate).intercept(frame, new SuspendingCollector(collector, 9));
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            case 5: {
                Object result = ((SuspendFunction) this.delegate).intercept(frame, new SuspendingCollector(collector, 10));
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            case 6: {
                // Here the delegate is a plain value, not a function: it is handed to the
                // collector once and nothing else is emitted.
                Object result = collector.collect(this.delegate, frame);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            default: {
                Object result = ((SuspendFunction) this.delegate).intercept(frame, new SuspendingCollector(collector, 15));
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    return Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
