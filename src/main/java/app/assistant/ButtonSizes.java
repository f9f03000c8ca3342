package app.assistant;

import com.lorletix.assistant.R;

/** The sizes buttons take when the caller gives none. */
public final class ButtonSizes {
    private ButtonSizes() {
    }

    /**
     * The default button size, read from the theme of the composition: actionButtonHeight,
     * sheetWidth, iconSizeLarge, buttonRowSpacing and horizontalPadding, with the body text style.
     */
    public static ButtonSize defaultSize(Composer composer) {
        ResourceResolver res = ResourceResolver.INSTANCE;
        return new ButtonSizeSpec(
                res.resolveDimen(composer, R.attr.actionButtonHeight),
                res.resolveDimen(composer, R.attr.sheetWidth),
                res.resolveDimen(composer, R.attr.iconSizeLarge),
                res.resolveDimen(composer, R.attr.buttonRowSpacing),
                res.resolveDimen(composer, R.attr.horizontalPadding),
                TextStyleTokens.bodyStyle(composer));
    }
}
