/*
 * Appends a RippleModifierNode to the given modifier. The node is built from a null first
 * argument, the shape callback, ComposedFunctions.clickAction, the constant 1.0f and the long
 * argument.
 */
package app.assistant;

public abstract class PopupScrim {
    public static final Modifier2 applyScrim(Modifier2 modifier2, ShapeCallback shapeCallback, long backgroundCallback) {
        return modifier2.then(
                new RippleModifierNode(
                        null,
                        shapeCallback,
                        ComposedFunctions.clickAction,
                        1.0f,
                        backgroundCallback));
    }
}
