package app.assistant;

/** The look of the press indication of a clickable: its colour and its ripple's (Compose colour longs). */
public final class CheckboxColors {
    public static final CheckboxColors DEFAULT = new CheckboxColors(Colors.of(0x1FFFFFFF), Colors.of(0x3DFFFFFF));

    public final Object indicationColor;
    public final Object rippleColor;

    public CheckboxColors(Object indicationColor, Object rippleColor) {
        this.indicationColor = indicationColor;
        this.rippleColor = rippleColor;
    }
}
