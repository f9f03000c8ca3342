/*
 * Shared one-argument converter that packs a Vector2DValue's x and y into a long and wraps it in a
 * new ColorConstants, the reverse direction of OffsetToVector2D.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class VectorToOffset extends FunctionBase implements Function1<Object, Object> {

    public static final VectorToOffset INSTANCE = new VectorToOffset();

    public VectorToOffset() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        float xComponent;
        float yComponent;
        long offset;
        // The argument must be a Vector2DValue; any other type fails with ClassCastException.
        Vector2DValue vector2DValue = (Vector2DValue) obj;
        xComponent = vector2DValue.xComponent;
        yComponent = vector2DValue.yComponent;
        // x is passed first and y second, matching the unpackX and unpackY order used by
        // OffsetToVector2D.
        offset = CommonUtils.packFloats(xComponent, yComponent);
        return new ColorConstants(offset);
    }
}
