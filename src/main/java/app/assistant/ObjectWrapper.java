/*
 * Immutable pairing of any object with an integer kind tag on the shared base.
 */
package app.assistant;

public final class ObjectWrapper extends AbstractBase {
    public final int kind;
    public final Object target;

    public ObjectWrapper(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
