/*
 * A single function object whose invoke does one of two unrelated jobs, chosen by receiver, with
 * the three other fields read differently in each branch. With a nonzero receiver it prunes a
 * scope's tracked-instances map. It removes each key whose recorded int differs from the current
 * generation and unlinks that scope from the key's observers. With receiver 0 it scrolls a sink
 * toward a clamped offset. Both branches return Unit.
 */
package app.assistant;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.ObjectIntMap;
import androidx.compose.runtime.DerivedState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilteredFunction implements Callback, Function1<Object, Object> {
    /**
     * Branch selector: nonzero means pruning, zero means scrolling.
     */
    public final int receiver;
    public final Object $event;
    public final int $finalMax;
    public final Object this$0;

    /**
     * The argument order differs from the field order: owner goes to this$0 and receiver comes
     * last.
     */
    public FilteredFunction(Object owner, Object event, int finalMax, int receiver) {
        this.receiver = receiver;
        this.$event = event;
        this.$finalMax = finalMax;
        this.this$0 = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.receiver != 0) {
            RecomposeScopeImpl entry = (RecomposeScopeImpl) this.$event;
            int phase = this.$finalMax;
            ObjectIntMap container = (MutableObjectIntMap) this.this$0;
            Event e = (Event) obj;
            // Nothing changes unless the scope's generation equals phase, the map is still the
            // scope's own trackedInstances, and the argument is an ObserverHost.
            if (entry.generation == phase && Preconditions2.areEqual(container, entry.trackedInstances) && e instanceof ObserverHost) {
                long[] metadata = container.metadata;
                // metadata.length - 2 is taken as the last group to scan; with fewer than two
                // words the loop is skipped.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    // Walks the control bytes of the hash table eight slots at a time, visiting occupied slots
                    while (true) {
                        // word is a local copy, so the removals below, which rewrite metadata, do
                        // not disturb the scan of the current group.
                        long word = metadata[group];
                        // The constant is the same 0x8080808080808080L mask written as a signed
                        // long; a group is skipped when all its masked bits are set.
                        if ((CommonUtils.swarHasZeroFlag(word) & 0x8080808080808080L) != -9187201950435737472L) {
                            // A limit below 8 marks a partial last group, after which the scan
                            // ends.
                            int limit = StringUtil.groupLength(group, lastGroup);
                            for (int slot = 0; slot < limit; slot++) {
                                // In androidx.collection's hash layout a control byte below 128
                                // marks an occupied slot.
                                if ((0xffL & word) < 128L) {
                                    // Each group holds eight slots; for example, group 2, slot 3
                                    // gives index 19.
                                    int index = (group << 3) + slot;
                                    Object key = container.keys[index];
                                    // Keys recorded with the current phase are kept; all others
                                    // are removed.
                                    if (container.values[index] != phase) {
                                        ObserverHost host = (ObserverHost) e;
                                        ObjectSet observers = host.observers;
                                        ObserverLinks.removeLink(observers, key, entry);
                                        if (key instanceof DerivedState) {
                                            // A derived-state key loses its handler only when no
                                            // observer still holds it, and it is queued in
                                            // removalSet when one exists.
                                            if (!observers.contains(key)) {
                                                ObserverLinks.removeKey(host.handlers, key);
                                            }
                                            ObjectSet removalSet = entry.removalSet;
                                            if (removalSet != null) {
                                                removalSet.add(key);
                                            }
                                        }
                                        // Removes the slot in place: size drops by one, the
                                        // control byte pair is rewritten and the key reference is
                                        // cleared.
                                        container._size--;
                                        CommonUtils.setControlBytePair(container.metadata, index, container._capacity);
                                        container.keys[index] = null;
                                    }
                                }
                                // Moves the next slot's control byte into the low byte.
                                word >>= 8;
                            }
                            if (limit != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            }
            return Unit.INSTANCE;
        }
        BoundedState state = (BoundedState) this.$event;
        int finalMax = this.$finalMax;
        Source source = (Source) this.this$0;
        Sink sink = (Sink) obj;
        // Example: a scroll range of 500 with finalMax 300 clamps to 300, so lower is -300; a
        // negative range clamps to 0.
        int num = state.host.scrollable.getScrollRange();
        int num2 = 0;
        if (num < 0) {
            num = 0;
        }
        int lower = -(num > finalMax ? finalMax : num);
        boolean reversed = state.reversed;
        int upper = lower;
        // Unreversed, the scroll uses upper -300 and num2 0; reversed swaps them to upper 0 and
        // num2 -300.
        if (reversed) {
            upper = 0;
            num2 = lower;
        }
        // busy is true only for the duration of the scroll call.
        sink.busy = true;
        Sink.scroll(sink, source, Defaults.DEFAULT_SPEC, upper, num2);
        Unit unit = Unit.INSTANCE;
        sink.busy = false;
        return unit;
    }
}
