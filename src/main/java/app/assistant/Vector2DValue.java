/*
 * Mutable two-float vector whose equality, hash and text form use both components.
 */
package app.assistant;

public final class Vector2DValue extends VectorValueBase {

    public float xComponent;
    public float yComponent;

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj instanceof Vector2DValue) {
            // Primitive == comparison means a NaN component leaves the vector unequal even to
            // itself.
            if (((Vector2DValue) obj).xComponent == this.xComponent &&
                    ((Vector2DValue) obj).yComponent == this.yComponent) {
                z = true;
            }
            return z;
        } else return false;
    }

    @Override
    public final int hashCode() {
        // Folds the x hash together with y through combineHash.
        return CommonHelpers.combineHash(CommonHelpers.floatHash(xComponent), yComponent);
    }

    @Override
    public final String toString() {
        // If the builder starts empty, x 1.5 and y 2.0 give "AnimationVector2D: v1 = 1.5, v2 =
        // 2.0".
        StringBuilder sb = ValueHelpers.newStringBuilder();
        sb.append("AnimationVector2D: v1 = ");
        sb.append(this.xComponent);
        sb.append(", v2 = ");
        sb.append(this.yComponent);
        return sb.toString();
    }
}
