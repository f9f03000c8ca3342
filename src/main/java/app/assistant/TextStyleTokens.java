/*
 * Builds five text styles from theme attributes read through the composer. Each style resolves the
 * primary text color and gets its size and letter spacing from DimenRes, so both include the
 * font-size adjustment. Each also reads an integer weight and a line height, and passes
 * Colors.UNSPECIFIED for one remaining value. The styles differ only in which attributes they
 * read: caption and body use the regular weight, while subtitle, title and headline use the strong
 * one.
 */
package app.assistant;

import com.lorletix.assistant.R;


public abstract class TextStyleTokens {
    /**
     * Caption style; the same steps repeat in each method below with different attribute ids.
     */
    public static final ComponentStyle captionStyle(Composer composer) {
        long color = ColorResources.resolveColor(composer, R.attr.textPrimaryColor);
        long fontSize = DimenRes.getTextSize(composer, R.attr.captionTextSize);
        // Letter spacing goes through DimenRes as well, so it also receives the adjustment: a
        // spacing of 0 with an adjustment of 2 becomes 2.
        long letterSpacing = DimenRes.getTextSize(composer, R.attr.captionLetterSpacing);
        AppFontFamily fontFamily = AndroidFontFamilies.fontFamily(composer);
        ResourceResolver integerRes = ResourceResolver.instance;
        int weight = integerRes.integer(composer, R.attr.fontWeightRegular);
        // The theme integer is used directly as the FontWeight value.
        FontWeight fontWeight = new FontWeight(weight);
        // The line height is read through TextUnits.readTextUnit rather than DimenRes, so the
        // font-size adjustment is not added to it.
        long lineHeight = TextUnits.readTextUnit(composer, integerRes, R.attr.captionLineHeight);
        long defaultUnit = Colors.UNSPECIFIED;
        // The argument order is font family, weight, color, size, line height, the unspecified
        // value, then letter spacing; swapping two longs here would not be caught at compile time.
        return new ComponentStyle(fontFamily, fontWeight, color, fontSize, lineHeight, defaultUnit, letterSpacing);
    }

    /**
     * Body style uses the regular weight like caption, with the body size, spacing and line height
     * attributes.
     */
    public static final ComponentStyle bodyStyle(Composer composer) {
        long color = ColorResources.resolveColor(composer, R.attr.textPrimaryColor);
        long fontSize = DimenRes.getTextSize(composer, R.attr.bodyTextSize);
        long letterSpacing = DimenRes.getTextSize(composer, R.attr.bodyLetterSpacing);
        AppFontFamily fontFamily = AndroidFontFamilies.fontFamily(composer);
        ResourceResolver integerRes = ResourceResolver.instance;
        int weight = integerRes.integer(composer, R.attr.fontWeightRegular);
        FontWeight fontWeight = new FontWeight(weight);
        long lineHeight = TextUnits.readTextUnit(composer, integerRes, R.attr.bodyLineHeight);
        long defaultUnit = Colors.UNSPECIFIED;
        return new ComponentStyle(fontFamily, fontWeight, color, fontSize, lineHeight, defaultUnit, letterSpacing);
    }

    /**
     * Subtitle style is the first to switch to the strong weight attribute.
     */
    public static final ComponentStyle subtitleStyle(Composer composer) {
        long color = ColorResources.resolveColor(composer, R.attr.textPrimaryColor);
        long fontSize = DimenRes.getTextSize(composer, R.attr.subtitleTextSize);
        long letterSpacing = DimenRes.getTextSize(composer, R.attr.subtitleLetterSpacing);
        AppFontFamily fontFamily = AndroidFontFamilies.fontFamily(composer);
        ResourceResolver integerRes = ResourceResolver.instance;
        int weight = integerRes.integer(composer, R.attr.fontWeightStrong);
        FontWeight fontWeight = new FontWeight(weight);
        long lineHeight = TextUnits.readTextUnit(composer, integerRes, R.attr.subtitleLineHeight);
        long defaultUnit = Colors.UNSPECIFIED;
        return new ComponentStyle(fontFamily, fontWeight, color, fontSize, lineHeight, defaultUnit, letterSpacing);
    }

    /**
     * Title style uses the strong weight with the title attributes.
     */
    public static final ComponentStyle titleStyle(Composer composer) {
        long color = ColorResources.resolveColor(composer, R.attr.textPrimaryColor);
        long fontSize = DimenRes.getTextSize(composer, R.attr.titleTextSize);
        long letterSpacing = DimenRes.getTextSize(composer, R.attr.titleLetterSpacing);
        AppFontFamily fontFamily = AndroidFontFamilies.fontFamily(composer);
        ResourceResolver integerRes = ResourceResolver.instance;
        int weight = integerRes.integer(composer, R.attr.fontWeightStrong);
        FontWeight fontWeight = new FontWeight(weight);
        long lineHeight = TextUnits.readTextUnit(composer, integerRes, R.attr.titleLineHeight);
        long defaultUnit = Colors.UNSPECIFIED;
        return new ComponentStyle(fontFamily, fontWeight, color, fontSize, lineHeight, defaultUnit, letterSpacing);
    }

    /**
     * Headline style uses the strong weight with the headline attributes.
     */
    public static final ComponentStyle headlineStyle(Composer composer) {
        long color = ColorResources.resolveColor(composer, R.attr.textPrimaryColor);
        long fontSize = DimenRes.getTextSize(composer, R.attr.headlineTextSize);
        long letterSpacing = DimenRes.getTextSize(composer, R.attr.headlineLetterSpacing);
        AppFontFamily fontFamily = AndroidFontFamilies.fontFamily(composer);
        ResourceResolver integerRes = ResourceResolver.instance;
        int weight = integerRes.integer(composer, R.attr.fontWeightStrong);
        FontWeight fontWeight = new FontWeight(weight);
        long lineHeight = TextUnits.readTextUnit(composer, integerRes, R.attr.headlineLineHeight);
        long defaultUnit = Colors.UNSPECIFIED;
        return new ComponentStyle(fontFamily, fontWeight, color, fontSize, lineHeight, defaultUnit, letterSpacing);
    }
}
