package app.assistant;

public abstract class TextStyleTokens {
    /**
     * Every style here reads the same color attribute and font family. Only size, spacing, line
     * height and weight attributes differ. Must run inside composition, since each helper reads
     * composition locals from the composer.
     */
    public static final ComponentStyle captionStyle(Composer composer) {
        long color = ColorResources.resolveColor(composer, 2130969760);
        long fontSize = DimenRes.getTextSize(composer, 2130970127);
        // Letter spacing goes through the same text-size path as font size, so it also gets the
        // system font-size adjustment.
        long letterSpacing = DimenRes.getTextSize(composer, 2130970129);
        AppFontFamily fontFamily = AndroidFontFamilies.fontFamily(composer);
        ResourceResolver integerRes = ResourceResolver.instance;
        // Caption and body share this weight attribute; subtitle, title and headline share a
        // different one.
        int weight = integerRes.integer(composer, 2130970136);
        FontWeight fontWeight = new FontWeight(weight);
        // Line height is read as a text unit through the integer resources, not through DimenRes,
        // so it gets no font-size adjustment.
        long lineHeight = TextUnits.readTextUnit(composer, integerRes, 2130970128);
        long defaultUnit = Colors.UNSPECIFIED;
        // All three measures are plain longs, so swapping constructor arguments still compiles.
        // Letter spacing comes last, after the default unit.
        return new ComponentStyle(fontFamily, fontWeight, color, fontSize, lineHeight, defaultUnit, letterSpacing);
    }

    public static final ComponentStyle bodyStyle(Composer composer) {
        long color = ColorResources.resolveColor(composer, 2130969760);
        long fontSize = DimenRes.getTextSize(composer, 2130970130);
        long letterSpacing = DimenRes.getTextSize(composer, 2130970132);
        AppFontFamily fontFamily = AndroidFontFamilies.fontFamily(composer);
        ResourceResolver integerRes = ResourceResolver.instance;
        int weight = integerRes.integer(composer, 2130970136);
        FontWeight fontWeight = new FontWeight(weight);
        long lineHeight = TextUnits.readTextUnit(composer, integerRes, 2130970131);
        long defaultUnit = Colors.UNSPECIFIED;
        return new ComponentStyle(fontFamily, fontWeight, color, fontSize, lineHeight, defaultUnit, letterSpacing);
    }

    public static final ComponentStyle subtitleStyle(Composer composer) {
        long color = ColorResources.resolveColor(composer, 2130969760);
        long fontSize = DimenRes.getTextSize(composer, 2130970140);
        long letterSpacing = DimenRes.getTextSize(composer, 2130970142);
        AppFontFamily fontFamily = AndroidFontFamilies.fontFamily(composer);
        ResourceResolver integerRes = ResourceResolver.instance;
        int weight = integerRes.integer(composer, 2130970134);
        FontWeight fontWeight = new FontWeight(weight);
        long lineHeight = TextUnits.readTextUnit(composer, integerRes, 2130970141);
        long defaultUnit = Colors.UNSPECIFIED;
        return new ComponentStyle(fontFamily, fontWeight, color, fontSize, lineHeight, defaultUnit, letterSpacing);
    }

    public static final ComponentStyle titleStyle(Composer composer) {
        long color = ColorResources.resolveColor(composer, 2130969760);
        long fontSize = DimenRes.getTextSize(composer, 2130970143);
        long letterSpacing = DimenRes.getTextSize(composer, 2130970145);
        AppFontFamily fontFamily = AndroidFontFamilies.fontFamily(composer);
        ResourceResolver integerRes = ResourceResolver.instance;
        int weight = integerRes.integer(composer, 2130970134);
        FontWeight fontWeight = new FontWeight(weight);
        long lineHeight = TextUnits.readTextUnit(composer, integerRes, 2130970144);
        long defaultUnit = Colors.UNSPECIFIED;
        return new ComponentStyle(fontFamily, fontWeight, color, fontSize, lineHeight, defaultUnit, letterSpacing);
    }

    public static final ComponentStyle headlineStyle(Composer composer) {
        long color = ColorResources.resolveColor(composer, 2130969760);
        long fontSize = DimenRes.getTextSize(composer, 2130970149);
        long letterSpacing = DimenRes.getTextSize(composer, 2130970151);
        AppFontFamily fontFamily = AndroidFontFamilies.fontFamily(composer);
        ResourceResolver integerRes = ResourceResolver.instance;
        int weight = integerRes.integer(composer, 2130970134);
        FontWeight fontWeight = new FontWeight(weight);
        long lineHeight = TextUnits.readTextUnit(composer, integerRes, 2130970150);
        long defaultUnit = Colors.UNSPECIFIED;
        return new ComponentStyle(fontFamily, fontWeight, color, fontSize, lineHeight, defaultUnit, letterSpacing);
    }
}
