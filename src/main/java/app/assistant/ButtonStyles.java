/*
 * Exposes Options.Primary as the default style variant, so callers share one default.
 */
package app.assistant;

public abstract class ButtonStyles {
    public static final Options defaultVariant = Options.Primary;
}
