package app.assistant;

/** An update callback of a text field over three captured values, picked by kind. */
public final class OptionsCallbackLambda {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public OptionsCallbackLambda(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
