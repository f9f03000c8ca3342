package app.assistant;

import com.lorletix.assistant.R;

/**
 * The look of a button (primary, secondary or borderless): what its container is painted with,
 * the colour of its icon, the theme colour attribute of its label, and the overlay colours its
 * indication draws while it is hovered or pressed.
 */
public enum Options {
    /** The main action: a filled container in the accent colour. */
    Primary(0xFF0064E0, R.attr.textPrimaryColor, R.attr.textPrimaryColor, CheckboxColors.DEFAULT),
    /** Another action: a translucent light container. */
    Secondary(0x33FFFFFF, R.attr.textPrimaryColor, R.attr.textPrimaryColor, CheckboxColors.DEFAULT),
    /** An action without a container: only its icon or label shows until it is hovered. */
    Borderless(0x00000000, R.attr.iconSecondaryColor, R.attr.textPrimaryColor, CheckboxColors.DEFAULT);

    /** ARGB of the container. */
    private final int containerArgb;
    /** Theme colour attribute of the icon. */
    private final int iconColorAttr;
    /** Theme colour attribute of the label. */
    private final int textColorAttr;
    private final CheckboxColors indicationSpec;

    Options(int containerArgb, int iconColorAttr, int textColorAttr, CheckboxColors indicationSpec) {
        this.containerArgb = containerArgb;
        this.iconColorAttr = iconColorAttr;
        this.textColorAttr = textColorAttr;
        this.indicationSpec = indicationSpec;
    }

    /** The brush the container is painted with; changed are the caller's flags for this style. */
    public final PaintBrush getBackgroundBrush(Composer composer, int changed) {
        return PaintBrush.solid(Colors.of(containerArgb));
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
