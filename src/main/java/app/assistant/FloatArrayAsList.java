/*
 * Presents a float array as a read-only, random-access list view whose membership and emptiness
 * checks read the array directly.
 */
package app.assistant;

import java.util.RandomAccess;

public final class FloatArrayAsList extends AbstractPrimitiveList<Float> implements RandomAccess {
    public final float[] floats;

    public FloatArrayAsList(float[] floats) {
        super(0);
        this.floats = floats;
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Float) {
            float f = HashUtils.toFloat(o);
            float[] fs = floats;
            for (float element : fs) {
                // Bits are compared instead of using ==, so NaN matches NaN, while 0.0f and -0.0f
                // do not match each other.
                if (Float.floatToIntBits(element) == Float.floatToIntBits(f)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return BoolOps.isZero(floats.length);
    }
}
