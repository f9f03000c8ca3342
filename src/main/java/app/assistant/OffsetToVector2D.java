/*
 * Shared one-argument converter from a packed offset long to a Vector2DValue, the reverse
 * direction of VectorToOffset.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class OffsetToVector2D extends FunctionBase implements Function1<Object, Object> {

    public static final OffsetToVector2D INSTANCE = new OffsetToVector2D();

    public OffsetToVector2D() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ColorConstants; any other type fails with ClassCastException.
        long offset = ((ColorConstants) obj).packedValue;
        float x = CommonUtils.unpackX(offset);
        float y = CommonUtils.unpackY(offset);
        // A new vector is created on every call, so callers never share a result instance.
        Vector2DValue vector2DValue = new Vector2DValue();
        vector2DValue.xComponent = x;
        vector2DValue.yComponent = y;
        return vector2DValue;
    }
}
