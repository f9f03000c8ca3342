package app.assistant;

/**
 * A call bound to its target and to one argument taken from the call that made it; the tag says,
 * as in {@link FunctionAdapter}, which call it is.
 */
public final class BoundCall {
    public final Object target;
    public final int tag;
    public final Object argument;

    public BoundCall(Object target, int tag, Object argument) {
        this.target = target;
        this.tag = tag;
        this.argument = argument;
    }
}
