/*
 * Abstract base holding a fixed value and a reassignable ShadowShape parent; the constructor takes
 * the parent first.
 */
package app.assistant;

public abstract class ValueHolderBase {

    public ShadowShape parent;
    public final Object value;

    public ValueHolderBase(ShadowShape parentShape, Object obj) {
        this.value = obj;
        this.parent = parentShape;
    }
}
