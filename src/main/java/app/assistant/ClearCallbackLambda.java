package app.assistant;

/** An update callback of a text field over one captured value, picked by kind. */
public final class ClearCallbackLambda {
    public final Object target;
    public final int kind;

    public ClearCallbackLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
