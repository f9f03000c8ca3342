/*
 * Layout node holding a y offset and an rtlAware flag. measure measures the child with the
 * incoming constraints unchanged and reports the child's own width and height, so the node's size
 * never changes; placement is left to the block built from the placeable and this node. Each
 * intrinsic query is passed to IntrinsicsKt along with this node.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class OffsetModifierNode extends Handle implements LayoutModifier {
    public float offsetY;
    public boolean rtlAware;

    @Override
    public final int maxIntrinsicHeight(final OrderedItem scope, final IntrinsicMeasureScope measurable, final int size) {
        return IntrinsicsKt.maxIntrinsicHeight(scope, measurable, this, size);
    }

    @Override
    public final int maxIntrinsicWidth(final OrderedItem scope, final IntrinsicMeasureScope measurable, final int size) {
        return IntrinsicsKt.maxIntrinsicWidth(scope, measurable, this, size);
    }

    @Override
    public final CacheEntry measure(final Measurable measurable, final MeasureScope context, long constraints) {
        final Source placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        Function1 placement = RememberHelper.placementBlock(placeable, this, 12);
        return MeasureScope.layout(context, placement, width, height);
    }

    @Override
    public final int minIntrinsicHeight(final OrderedItem scope, final IntrinsicMeasureScope measurable, final int size) {
        return IntrinsicsKt.minIntrinsicHeight(scope, measurable, this, size);
    }

    @Override
    public final int minIntrinsicWidth(final OrderedItem scope, final IntrinsicMeasureScope measurable, final int size) {
        return IntrinsicsKt.minIntrinsicWidth(scope, measurable, this, size);
    }
}
