/*
 * Wraps a CacheEntry so that running its callback also moves a CacheHolder's index and cleans up
 * afterwards. Size, map and callback queries go straight to delegate. invokeCallback records slot
 * in the holder, runs source's callback, and ends by disposing from the holder's pendingIndex.
 * With variant zero it first prunes the holder's entries, releasing handles whose keys are missing
 * from the slot table or sit at or after the new currentIndex. Fields are stored as Object and
 * cast on each use, so the constructor's parameter types are what keep those casts valid.
 */
package app.assistant;

import androidx.collection.MutableScatterMap;
import androidx.compose.ui.layout.SubcomposeLayoutState.PrecomposedSlotHandle;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EvictionTask
        implements CacheEntry {
    public final int variant;
    public final Object holder;
    public final int slot;
    public final Object source;
    public final Object delegate;

    public EvictionTask(CacheHolder holder, CacheEntry delegate, CacheEntry source, int slot, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.slot = slot;
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final Map getMap() {
        return ((CacheEntry) this.delegate).getMap();
    }

    @Override
    public final Function1 getCallback() {
        return ((CacheEntry) this.delegate).getCallback();
    }

    @Override
    public final void invokeCallback() {
        int variant = this.variant;
        CacheHolder holder;
        // With a nonzero variant, slot becomes pendingIndex before the source callback runs, so
        // that callback already sees it. If the root still has something pending afterwards, the
        // method returns without disposing anything.
        if (variant != 0) {
            holder = (CacheHolder) this.holder;
            holder.pendingIndex = this.slot;
            ((CacheEntry) this.source).invokeCallback();
            if (holder.root.pending != null) {
                return;
            }
        } else {
            holder = (CacheHolder) this.holder;
            // currentIndex must be set before pruning starts, because pruning keeps only keys
            // found below it.
            holder.currentIndex = this.slot;
            ((CacheEntry) this.source).invokeCallback();
            MutableScatterMap sizeConfig = holder.entries;
            long[] keys = sizeConfig.metadata;
            int lastIndex = keys.length - 2;
            if (lastIndex >= 0) {
                int j = 0;
                while (true) {
                    long word = keys[j];
                    // Metadata words that fail this mask test are skipped without examining their
                    // bytes.
                    if ((ComposerUtils.swarHasZeroFlag(word) & 0x8080808080808080L) != 0x8080808080808080L) {
                        // A word yielding fewer than eight slots ends the scan after it, through
                        // the check below.
                        int countInWord = 8 - HashUtils.isLessThan(j, lastIndex);
                        for (int current = 0; current < countInWord; current++) {
                            // A control byte below 0x80 marks an occupied slot.
                            if ((0xFFL & word) < 128L) {
                                int slotIndex = (j << 3) + current;
                                Object key = sizeConfig.keys[slotIndex];
                                PrecomposedSlotHandle disposable = (PrecomposedSlotHandle) sizeConfig.values[slotIndex];
                                SlotTable2 table = holder.slotTable;
                                Object[] content = table.content;
                                int size = table.size;
                                int currentIndex = 0;
                                // Linear search of the slot table for the key. With currentIndex
                                // 3, a key at index 1 is kept and stays in the map. A key at index
                                // 5 is overwritten with MARKER, then released and removed. A key
                                // that is not found is released and removed.
                                while (true) {
                                    if (currentIndex < size) {
                                        if (!Preconditions3.equalsAt(key, content, currentIndex)) {
                                            currentIndex++;
                                            continue;
                                        }
                                        if (currentIndex >= 0) {
                                            // Entries still in the active range are kept.
                                            if (currentIndex < holder.currentIndex) {
                                                break;
                                            }
                                            table.content[currentIndex] = Placeholder2.MARKER;
                                        }
                                    }
                                    // The handle is disposed only when the tracker reports the key
                                    // released, but the map entry is removed either way.
                                    if (holder.keyTracker.release(key)) {
                                        disposable.dispose();
                                    }
                                    sizeConfig.removeValueAt(slotIndex);
                                    break;
                                }
                            }
                            word >>= 8;
                        }
                        if (countInWord != 8) break;
                    }
                    if (j == lastIndex) break;
                    j++;
                }
            }
        }
        // Both variants end here unless the early return above fired.
        holder.disposeFrom(holder.pendingIndex);
    }

    @Override
    public final int getHeight() {
        return ((CacheEntry) this.delegate).getHeight();
    }

    @Override
    public final int getWidth() {
        return ((CacheEntry) this.delegate).getWidth();
    }
}
