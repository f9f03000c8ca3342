package app.assistant;

import java.util.List;

/**
 * How a layout measures its children and answers its intrinsic sizes (Compose's MeasurePolicy;
 * the name MeasurePolicy is the host view's layout descriptor). The lists hold the children as
 * Measurables.
 */
public interface ChildMeasurePolicy {
    CacheEntry measure(MeasureScope measureScope, List measurables, long constraints);

    int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height);

    int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width);

    int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height);

    int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width);
}
