/*
 * Pointer-input modifier element pairing a handler with a key and a key array. Two elements are
 * equal when the keys match by equals, the arrays match element by element and the handler is the
 * same instance. The hash mixes the same three parts, so equal elements hash alike.
 */
package app.assistant;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Arrays;

public final class PointerInputElement extends ModifierFactory {
    public final PointerInputEventHandler handler;
    public final Object key;
    public final Object[] keys;

    public PointerInputElement(PointerInputEventHandler pointerInputEventHandler, Object obj, Object[] objArr) {
        this.key = obj;
        this.keys = objArr;
        this.handler = pointerInputEventHandler;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerInputElement)) {
            return false;
        }
        PointerInputElement cast = (PointerInputElement) obj;
        if (!Preconditions2.areEqual(this.key, cast.key)) {
            return false;
        }
        Object[] objArr = this.keys;
        Object[] objArr2 = cast.keys;
        if (objArr != null) {
            // A null array matches only another null array; Arrays.equals runs only when both
            // arrays are non-null.
            z = objArr2 != null && Arrays.equals(objArr, objArr2);
        } else if (objArr2 != null) {
            return false;
        }
        if (!z) {
            return false;
        }
        return this.handler == cast.handler;
    }

    public final int hashCode() {
        // The key hash is multiplied by 31 twice, the array hash (0 when null) is added, the sum
        // is multiplied by 31, and the result is mixed with the handler.
        int nullSafeHashCode = (CommonUtils.nullSafeHashCode(this.key) * 31) * 31;
        Object[] objArr = this.keys;
        return CommonHelpers.combineHash(this.handler, ((objArr != null ? Arrays.hashCode(objArr) : 0) + nullSafeHashCode) * 31);
    }
}
