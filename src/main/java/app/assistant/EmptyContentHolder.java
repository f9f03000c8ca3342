package app.assistant;

/**
 * The two empty contents have different keys. clickableInternal and clickableKeyed each default to
 * their own.
 */
public abstract class EmptyContentHolder {
    public static TernaryFunction EmptyContent = new ComposableLambdaImpl(EmptyContentLambda.INSTANCE, -1811232296, false);
    public static TernaryFunction EmptyContentKeyed = new ComposableLambdaImpl(EmptyContentBlank.INSTANCE, 135752591, false);
}
