/*
 * Holds the two do-nothing content lambdas ClickableKt uses as defaults; the fields are not final.
 */
package app.assistant;

public abstract class EmptyContentHolder {
    public static TernaryFunction EmptyContent = EmptyContentLambda.INSTANCE;
    public static TernaryFunction EmptyContentKeyed = EmptyContentBlank.INSTANCE;
}
