package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * Reports the child's measured size unchanged and leaves all four intrinsic measurements to
 * IntrinsicDefaults.
 */
public final class OffsetModifierNode extends Handle implements MeasuringNode {
    public float offsetY;
    public boolean rtlAware;

    @Override
    public final int maxIntrinsicHeight(final OrderedItem scope, final IntrinsicMeasureScope measurable, final int size) {
        return IntrinsicDefaults.maxHeight(scope, measurable, this, size);
    }

    @Override
    public final int maxIntrinsicWidth(final OrderedItem scope, final IntrinsicMeasureScope measurable, final int size) {
        return IntrinsicDefaults.maxWidth(scope, measurable, this, size);
    }

    @Override
    public final CacheEntry measure(final MeasurableItem measurable, final MeasureContext context, long constraints) {
        final Source placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        // The offset is applied only inside the placement block. The width and height passed to
        // layout are the child's own, so offsetting never changes the size the parent sees.
        Function1 placement = RememberHelper.placementBlock(placeable, this, 12);
        return MeasureContext.layout(context, placement, width, height);
    }

    @Override
    public final int minIntrinsicHeight(final OrderedItem scope, final IntrinsicMeasureScope measurable, final int size) {
        return IntrinsicDefaults.minHeight(scope, measurable, this, size);
    }

    @Override
    public final int minIntrinsicWidth(final OrderedItem scope, final IntrinsicMeasureScope measurable, final int size) {
        return IntrinsicDefaults.minWidth(scope, measurable, this, size);
    }
}
