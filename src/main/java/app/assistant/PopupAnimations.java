/*
 * Holds the default popup-host and bottom-sheet slot functions, set once from two lambda
 * singletons; renderScaffold falls back to them when those slots are defaulted.
 */
package app.assistant;

public abstract class PopupAnimations {
    public static TernaryFunction popupHostContent;
    public static TernaryFunction bottomSheetContent;

    static {
        PopupHostContentLambda hostLambda = PopupHostContentLambda.INSTANCE;
        popupHostContent = hostLambda;
        ListItemBottomLambda sheetLambda = ListItemBottomLambda.INSTANCE;
        bottomSheetContent = sheetLambda;
    }
}
