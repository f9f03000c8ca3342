package app.assistant;

/**
 * An intrinsic measure scope seen with a fixed layout direction (Compose's IntrinsicsMeasureScope):
 * the density and the look-ahead flag are the wrapped scope's.
 */
public final class IntrinsicScopeImpl implements MeasureScope {
    public final IntrinsicMeasureScope scope;
    public final LayoutDirection layoutDirection;

    public IntrinsicScopeImpl(IntrinsicMeasureScope scope, LayoutDirection layoutDirection) {
        this.scope = scope;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public boolean isLookingAhead() {
        return scope.isLookingAhead();
    }

    @Override
    public float getDensity() {
        return scope.getDensity();
    }

    @Override
    public int roundToPx(float f) {
        return scope.roundToPx(f);
    }

    @Override
    public float toDp(float f) {
        return scope.toDp(f);
    }

    @Override
    public float toDp(int i) {
        return scope.toDp(i);
    }

    @Override
    public float toPx(long j) {
        return scope.toPx(j);
    }

    @Override
    public float toPx(float f) {
        return scope.toPx(f);
    }

    @Override
    public long toSize(long j) {
        return scope.toSize(j);
    }

    @Override
    public long toSp(float f) {
        return scope.toSp(f);
    }
}
