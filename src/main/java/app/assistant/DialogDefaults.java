/*
 * Exposes the 16 dp rounded corner shape from DialogDimens as the default.
 */
package app.assistant;

public abstract class DialogDefaults {
    public static final CornerShape defaultDimension = DialogDimens.size16;
}
