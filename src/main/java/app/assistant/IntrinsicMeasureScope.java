/*
 * A Density that also reports lookahead and layout direction; createIntrinsicScope pairs a scope
 * with its current direction in an IntrinsicScopeImpl.
 */
package app.assistant;

public interface IntrinsicMeasureScope extends Density {
    static IntrinsicScopeImpl createIntrinsicScope(IntrinsicMeasureScope intrinsicMeasureScope) {
        LayoutDirection layoutDirection = intrinsicMeasureScope.getLayoutDirection();
        return new IntrinsicScopeImpl(intrinsicMeasureScope, layoutDirection);
    }

    boolean isLookingAhead();

    LayoutDirection getLayoutDirection();
}
