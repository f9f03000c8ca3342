/*
 * Stores an outer object and an integer kind tag, both in final fields.
 */
package app.assistant;

public final class OuterWrapper extends AbstractBase {
    public final int kind;
    public final Object target;

    public OuterWrapper(Object outer, int kind) {
        super();
        this.kind = kind;
        this.target = outer;
    }
}
