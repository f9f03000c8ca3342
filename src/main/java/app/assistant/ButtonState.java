package app.assistant;

/**
 * A button of a first-run screen: its style (null: the caller's), icon, visible title, label for
 * accessibility, the text its tooltip explains it with (shown while a disabled button is pressed;
 * may be null), what a click runs and whether it is enabled.
 */
public final class ButtonState {
    public final Options style;
    public final IconModel icon;
    public final String title;
    public final String label;
    public final String text;
    public final FloatSupplier action;
    public final boolean enabled;

    public ButtonState(Options style, IconModel icon, String title, String label, String text, Object action, boolean enabled) {
        this.style = style;
        this.icon = icon;
        this.title = title;
        this.label = label;
        this.text = text;
        this.action = (FloatSupplier) action;
        this.enabled = enabled;
    }
}
