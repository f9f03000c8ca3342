package app.assistant;

/**
 * A modifier node that measures and places its wrapped child (Compose's LayoutModifierNode). Its
 * intrinsic sizes are, unless it says otherwise, worked out by measuring it (IntrinsicsKt).
 */
public interface LayoutModifier {
    CacheEntry measure(Measurable measurable, MeasureScope measureScope, long constraints);

    default int minIntrinsicWidth(OrderedItem measurable, IntrinsicMeasureScope scope, int height) {
        return IntrinsicsKt.minIntrinsicWidth(measurable, scope, this, height);
    }

    default int minIntrinsicHeight(OrderedItem measurable, IntrinsicMeasureScope scope, int width) {
        return IntrinsicsKt.minIntrinsicHeight(measurable, scope, this, width);
    }

    default int maxIntrinsicWidth(OrderedItem measurable, IntrinsicMeasureScope scope, int height) {
        return IntrinsicsKt.maxIntrinsicWidth(measurable, scope, this, height);
    }

    default int maxIntrinsicHeight(OrderedItem measurable, IntrinsicMeasureScope scope, int width) {
        return IntrinsicsKt.maxIntrinsicHeight(measurable, scope, this, width);
    }
}
