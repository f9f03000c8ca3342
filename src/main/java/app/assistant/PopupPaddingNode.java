/*
 * Layout modifier node that surrounds its single child with the paddings from layoutSpec. measure
 * validates and rounds the paddings, measures the child in the reduced space and then grows the
 * result back. The intrinsic methods pass this node to the IntrinsicsKt helpers.
 */
package app.assistant;

public final class PopupPaddingNode extends Handle implements LayoutModifier {
    /**
     * Read on every measure without a null check, so it must be set before the node is first
     * measured.
     */
    public PopupLayoutSpec layoutSpec;

    @Override
    public final int minIntrinsicWidth(OrderedItem h, IntrinsicMeasureScope intrinsicMeasureScope, int i) {
        return IntrinsicsKt.minIntrinsicWidth(h, intrinsicMeasureScope, this, i);
    }

    @Override
    public final int minIntrinsicHeight(OrderedItem h, IntrinsicMeasureScope intrinsicMeasureScope, int i) {
        return IntrinsicsKt.minIntrinsicHeight(h, intrinsicMeasureScope, this, i);
    }

    @Override
    public final CacheEntry measure(Measurable measurable, MeasureScope measureScope, long constraints) {
        PopupLayoutSpec spec = this.layoutSpec;
        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
        float startPadding = spec.getStartPadding(layoutDirection);
        float topPadding = spec.getTopPadding();
        float endPadding = spec.getEndPadding(layoutDirection);
        float bottomPadding = spec.getBottomPadding();
        // The non-short-circuit & runs all three comparisons; bottom padding is checked separately
        // on the next line.
        boolean paddingNonNegative = BoolOps.isNonNegative(Dp.compare(startPadding, 0.0F)) & BoolOps.isNonNegative(Dp.compare(topPadding, 0.0F)) & BoolOps.isNonNegative(Dp.compare(endPadding, 0.0F));
        if (Dp.compare(bottomPadding, 0.0F) < 0 || !paddingNonNegative) {
            throw ClassRefs.illegalArgumentWith("Padding must be non-negative");
        }
        int left = measureScope.roundToPx(startPadding);
        int horizontal = left + measureScope.roundToPx(endPadding);
        int top = measureScope.roundToPx(topPadding);
        int vertical = top + measureScope.roundToPx(bottomPadding);
        // Constraints shrink by the total padding before the child is measured; then the padding
        // is added back and the size is clamped to the original constraints. Example at 2 px per
        // dp: start 8 dp and end 16 dp round to 16 + 32 = 48 px, so a 100 px child yields 148 px
        // unless maxWidth is smaller.
        Source source = measurable.measure(Constraints.offset(constraints, -horizontal, -vertical));
        int width = source.width + horizontal;
        // The child is placed at (left, top), which are the rounded start and top paddings.
        return MeasureScope.layout(measureScope, new PlacementBlock(source, left, top, 0), Constraints.constrainWidth(constraints, width), Constraints.constrainHeight(constraints, source.height + vertical));
    }

    @Override
    public final int maxIntrinsicWidth(OrderedItem h, IntrinsicMeasureScope intrinsicMeasureScope, int i) {
        return IntrinsicsKt.maxIntrinsicWidth(h, intrinsicMeasureScope, this, i);
    }

    @Override
    public final int maxIntrinsicHeight(OrderedItem h, IntrinsicMeasureScope intrinsicMeasureScope, int i) {
        return IntrinsicsKt.maxIntrinsicHeight(h, intrinsicMeasureScope, this, i);
    }
}
