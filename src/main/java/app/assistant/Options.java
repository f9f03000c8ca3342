package app.assistant;

import com.lorletix.assistant.R;

/**
 * The look of a button (primary, secondary or borderless), as the view buttons' modes have it
 * (common.ButtonMode): what its container is painted with (the theme's accent colour, its
 * neutral button colour, or nothing), the colour of its icon, the theme colour attribute of its
 * label, and the overlay colours its indication draws while it is hovered or pressed.
 */
public enum Options {
    /** The main action: a container filled in the theme's accent colour. */
    Primary(android.R.attr.colorAccent, R.attr.textPrimaryColor, R.attr.textPrimaryColor, CheckboxColors.DEFAULT),
    /** Another action: a container filled in the theme's neutral button colour. */
    Secondary(android.R.attr.colorButtonNormal, R.attr.textPrimaryColor, R.attr.textPrimaryColor, CheckboxColors.DEFAULT),
    /** An action without a container: only its icon or label shows until it is hovered. */
    Borderless(0, R.attr.textPrimaryColor, R.attr.textPrimaryColor, CheckboxColors.DEFAULT);

    /** Theme colour attribute of the container; 0 for none. */
    private final int containerColorAttr;
    /** Theme colour attribute of the icon. */
    private final int iconColorAttr;
    /** Theme colour attribute of the label. */
    private final int textColorAttr;
    private final CheckboxColors indicationSpec;

    Options(int containerColorAttr, int iconColorAttr, int textColorAttr, CheckboxColors indicationSpec) {
        this.containerColorAttr = containerColorAttr;
        this.iconColorAttr = iconColorAttr;
        this.textColorAttr = textColorAttr;
        this.indicationSpec = indicationSpec;
    }

    /**
     * The brush the container is painted with, read from the theme of the composition
     * (transparent without a container); changed are the caller's flags for this style.
     */
    public final PaintBrush getBackgroundBrush(Composer composer, int changed) {
        long color = ThemeColors.resolveThemeColor(composer, containerColorAttr);
        return PaintBrush.solid(color == Colors.UNSPECIFIED ? Colors.of(0x00000000) : color);
    }

    /** The icon tint (a Compose colour long), read from the theme of the composition. */
    public final long getForegroundColor(Composer composer, int changed) {
        return ThemeColors.resolveThemeColor(composer, iconColorAttr);
    }

    /** The theme colour attribute of the label, as {@link Text#text} takes it. */
    public final int getTextColor(Composer composer, int changed) {
        return textColorAttr;
    }

    /** The hover and press overlay colours of the button's indication. */
    public final CheckboxColors getIndicationSpec$arvr_libraries_ocui_java_com_lorletix_ocui_compose_button_button() {
        return indicationSpec;
    }
}
