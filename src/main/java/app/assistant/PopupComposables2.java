/*
 * Wraps the two popup row bodies as composable lambdas, each created once in the static
 * initializer with its own fixed integer key.
 */
package app.assistant;

public abstract class PopupComposables2 {
    public static ComposeLambda4 popupActionLambda;
    public static ComposeLambda4 popupActionAltLambda;

    static {
        PopupActionLambda action = PopupActionLambda.INSTANCE;
        popupActionLambda = new ComposableLambdaImpl(action, -1306693314, false);
        PopupActionAltLambda altAction = PopupActionAltLambda.INSTANCE;
        popupActionAltLambda = new ComposableLambdaImpl(altAction, 343626997, false);
    }
}
