package app;

import common.ButtonMode;

/** The OCUI button modes, as the buttons' callers name them. */
public final class ButtonStyle {
    public static final ButtonMode PRIMARY = ButtonMode.PRIMARY;
    public static final ButtonMode SECONDARY = ButtonMode.SECONDARY;
    public static final ButtonMode BORDERLESS = ButtonMode.BORDERLESS;

    private ButtonStyle() {
    }
}
