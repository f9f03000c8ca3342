package app.assistant;

import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Each variant is a separate flow operator, and the type of delegate depends on it. Variant 0
 * takes an array of SuspendFunction, variant 6 takes the value to emit, and every other variant
 * takes a single SuspendFunction.
 */
public final class SuspendDelegate implements SuspendFunction {
    public final int variant;
    public final Object delegate;

    public SuspendDelegate(Object o, int i) {
        this.variant = i;
        this.delegate = o;
    }

    @Override // app.assistant.SuspendFunction
    public final Object intercept(Continuation frame, Continuation2 collector) {
        // Variants 1 to 5 and the default wrap the collector in a SuspendingCollector. They use
        // tags 6 to 10 and 15, which select how each value is forwarded.
        switch (this.variant) {
            case 0: {
                SuspendFunction[] functions = (SuspendFunction[]) this.delegate;
                FlowLambdas arrayFactory = FlowLambdas.create(functions, 39);
                TransformLambda transform = new TransformLambda(0, null);
                CombineBlock block = new CombineBlock(null, arrayFactory, transform, collector, functions);
                AtomicReferenceFieldUpdater updater = Deferred.updater;
                CoroutineContext context = frame.getContext();
                CombineScope scope = new CombineScope(frame, context);
                // The three constructor arguments and the frame's context make up one combine run
                // that covers every upstream function at once.
                Object result = CoroutineStarts.runBlock(scope, block, scope);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // COROUTINE_SUSPENDED must reach the caller unchanged so the caller suspends. Any
                // other result is replaced by Unit.
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
                if (result != suspended) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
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
                // Variant 6 has no upstream and sends the held value straight to the collector.
                Object result = collector.resume(this.delegate, frame);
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
