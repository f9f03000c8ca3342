/*
 * invoke switches on kind: kinds 0 to 7 each have their own body and any other value completes a
 * queued task with false. Kinds 3 and 4 return new objects, kind 5 returns a style spec or the
 * argument, and the rest return Unit. The casts inside each case make the pairing of kind with
 * receiver and argument types a precondition of construction.
 */
package app.assistant;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * One class for several small callbacks. kind selects which types receiver and argument are cast
 * to, and most kinds return Unit.
 */
public final class LambdaSwitch
implements Callback,
FloatSupplier {
    /**
     * Values 0 to 7 select a case; any other value falls to the default branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public LambdaSwitch(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0: {
                ValueSink sink = (ValueSink) this.receiver;
                Object value = this.argument;
                SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
                sink.accept(value);
                break;
            }
            case 1: {
                OutlineNode node = (OutlineNode) this.receiver;
                SizedScope scope = (SizedScope) this.argument;
                OutlineShape shape = node.shape;
                long size = scope.getSize();
                // The outline is recomputed from the node's shape at the scope's current size and
                // layout direction and stored back on the node.
                node.outline = shape.resolve(scope, scope.getLayoutDirection(), size);
                break;
            }
            case 2: {
                Ref.ObjectRef ref = (Ref.ObjectRef) this.receiver;
                ResolverInput input = (ResolverInput) this.argument;
                // The resolved value is written into the shared ref for the caller to read.
                ref.element = ValueResolver.resolve(ResolverDefaults.INSTANCE, input);
                break;
            }
            case 3: {
                RangeState state = (RangeState) this.argument;
                StateReads.observe(state);
                state.start.getFloatValue();
                // Returns a third of the end value, so an end of 30 gives a Dp of about 10.
                return new Dp(0.33333334F * state.end.getFloatValue());
            }
            case 4: {
                ContentHost host = (ContentHost) this.receiver;
                ContentFactory factory = (ContentFactory) this.argument;
                // A new shared state is created on every call, so each controller gets its own.
                SharedState sharedState = Preconditions2.newSharedState();
                return new ContentController(factory, host, sharedState);
            }
            // Builds a builder from current, applies each transform in list order, and stores the
            // result back as current. If the transformer is null or the built spec is null, the
            // argument is returned instead.
            case 5: {
                StyleTransformer transformer = (StyleTransformer) this.receiver;
                result = this.argument;
                if (transformer != null) {
                    SnapshotStateList transforms = transformer.transforms;
                    StyleSpec spec;
                    // With no transforms, current is kept as is and returned when non-null.
                    if (transforms.isEmpty()) {
                        spec = transformer.current;
                    } else {
                        StyleSpec current = transformer.current;
                        StyleSpecBuilder builder = new StyleSpecBuilder(current);
                        int size = transforms.size();
                        for (int i = 0; i < size; i++) {
                            ((Function1) transforms.get(i)).invoke(builder);
                        }
                        spec = builder.spec;
                    }
                    transformer.current = spec;
                    if (spec != null) {
                        return spec;
                    }
                }
                return result;
            }
            case 6: {
                RefCounter counter = (RefCounter) this.receiver;
                FloatSupplier action = (FloatSupplier) this.argument;
                // The action runs only while the counter is zero; any other count makes this a
                // no-op.
                if (counter.count.get() == 0) {
                    action.invoke();
                }
                break;
            }
            case 7: {
                TaskQueue queue = (TaskQueue) this.receiver;
                Object target = this.argument;
                // Holds the queue lock so the read and replacement of entries happen together.
                // With entries a, b, c, b and target b, only a is kept; with no match every entry
                // is kept.
                synchronized (queue.lock) {
                    StateHolder entries = queue.entries;
                    Iterable current = (Iterable) entries.getValue();
                    // Keeps the entries that come before the first one equal to the target.
                    ArrayList kept = new ArrayList();
                    for (Object entry : current) {
                        if (Preconditions2.areEqual(entry, target)) {
                            break;
                        }
                        kept.add(entry);
                    }
                    StateHolder.update(null, kept, entries);
                    break;
                }
            }
            default:
                ((TaskQueue) this.receiver).complete((QueuedTask) this.argument, false);
                break;
        }
        result = Unit.INSTANCE;
        return result;
    }
}
