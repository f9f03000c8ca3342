/*
 * Sizes a layout to its largest child: each child is measured with the incoming constraints, and
 * the layout takes the largest width and the largest height among them. Each intrinsic query
 * likewise returns the biggest child answer, or 0 when there are no children. During measurement
 * the size is also published to the owner's offsetState. Once a lookahead pass has been seen,
 * later ordinary passes leave that published value alone, so the owner keeps the lookahead size.
 */
package app.assistant;

import java.util.Collection;
import java.util.List;

public final class LayoutMeasurePolicy implements ChildMeasurePolicy {
    public final MeasureOwner $owner;
    /**
     * Set by the first lookahead measure and never cleared here; while it is true, ordinary passes
     * skip updating offsetState.
     */
    public boolean lookaheadDone;

    @Override // X.MeasurePolicy
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        boolean isEmpty = list.isEmpty();
        int i2 = 0;
        if (!isEmpty) {
            i2 = ChildCostEvaluator.measurableAt(list, 0).maxIntrinsicHeight(i);
            int lastIndex = CommonHelpers.lastIndex(list);
            for (int i3 = 1; i3 <= lastIndex; i3++) {
                int maxIntrinsicHeight = ChildCostEvaluator.measurableAt(list, i3).maxIntrinsicHeight(i);
                if (maxIntrinsicHeight > i2) {
                    i2 = maxIntrinsicHeight;
                }
            }
        }
        return i2;
    }

    @Override // X.MeasurePolicy
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        boolean isEmpty = list.isEmpty();
        int i2 = 0;
        if (!isEmpty) {
            i2 = ChildCostEvaluator.measurableAt(list, 0).maxIntrinsicWidth(i);
            int lastIndex = CommonHelpers.lastIndex(list);
            for (int i3 = 1; i3 <= lastIndex; i3++) {
                int maxIntrinsicWidth = ChildCostEvaluator.measurableAt(list, i3).maxIntrinsicWidth(i);
                if (maxIntrinsicWidth > i2) {
                    i2 = maxIntrinsicWidth;
                }
            }
        }
        return i2;
    }

    @Override // X.MeasurePolicy
    public final CacheEntry measure(MeasureScope measureScope, List list, long j) {
        // Placeables are collected in child order, and that list is what gets handed to layout.
        Collection placeables = CommonUtils.newSizedList(list);
        int size = list.size();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            // Every child gets the same constraints j; the running maxima become the layout size.
            Source measureChild = ChildMeasurer.measureChild(list, i3, j);
            i = Math.max(i, measureChild.width);
            i2 = Math.max(i2, measureChild.height);
            placeables.add(measureChild);
        }
        // There are three cases. A lookahead pass sets the flag and falls through to publish. An
        // ordinary pass after any lookahead returns without publishing. An ordinary pass with no
        // earlier lookahead also publishes.
        if (measureScope.isLookingAhead()) {
            this.lookaheadDone = true;
        } else if (this.lookaheadDone) {
            return MeasureScope.layout(measureScope, AbstractGroupBasedDeduper.unmodifiableList(placeables, 3), i, i2);
        }
        // Pack width into the high and height into the low 32 bits
        this.$owner.offsetState.setOffset(new OffsetValue((0xffffffffL & i2) | (((long) i) << 32)));
        return MeasureScope.layout(measureScope, AbstractGroupBasedDeduper.unmodifiableList(placeables, 3), i, i2);
    }

    @Override // X.MeasurePolicy
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        boolean isEmpty = list.isEmpty();
        int i2 = 0;
        if (!isEmpty) {
            i2 = ChildCostEvaluator.measurableAt(list, 0).minIntrinsicHeight(i);
            int lastIndex = CommonHelpers.lastIndex(list);
            for (int i3 = 1; i3 <= lastIndex; i3++) {
                int minIntrinsicHeight = ChildCostEvaluator.measurableAt(list, i3).minIntrinsicHeight(i);
                if (minIntrinsicHeight > i2) {
                    i2 = minIntrinsicHeight;
                }
            }
        }
        return i2;
    }

    @Override // X.MeasurePolicy
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        boolean isEmpty = list.isEmpty();
        int i2 = 0;
        if (!isEmpty) {
            i2 = ChildCostEvaluator.measurableAt(list, 0).minIntrinsicWidth(i);
            int lastIndex = CommonHelpers.lastIndex(list);
            for (int i3 = 1; i3 <= lastIndex; i3++) {
                int minIntrinsicWidth = ChildCostEvaluator.measurableAt(list, i3).minIntrinsicWidth(i);
                if (minIntrinsicWidth > i2) {
                    i2 = minIntrinsicWidth;
                }
            }
        }
        return i2;
    }

    public LayoutMeasurePolicy(MeasureOwner measureOwner) {
        this.$owner = measureOwner;
    }
}
