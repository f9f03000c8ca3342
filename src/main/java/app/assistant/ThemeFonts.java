/*
 * Reads a font family name from the current theme, through Compose's LocalContext, and turns it
 * into a family of one font.
 */
package app.assistant;

import android.util.TypedValue;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import com.lorletix.assistant.R;

public abstract class ThemeFonts {
    // Builds a font family from the device font name stored in a theme attribute
    public static final TextColor resolveFontFamily(Composer composer) {
        TypedValue value = ClassRefs.newTypedValue();
        CompositionLocal local = AndroidCompositionLocals_androidKt.LocalConfiguration;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ComposerImpl.recordLocalUsage(composerImpl, local);
        ((android.content.Context) ComposerImpl.consumeLocal(composerImpl, AndroidCompositionLocals_androidKt.LocalContext)).getTheme().resolveAttribute(R.attr.fontFamilyName, value, true);
        String name = value.string.toString();
        // An empty theme value is rejected before any font is built.
        if (name.length() <= 0) {
            throw ClassRefs.argumentError("name may not be empty");
        }
        Font[] fonts = new Font[1];
        FontWeight weight = FontWeight.NORMAL;
        VariationSettings variationSettings = new VariationSettings();
        // The single font uses NORMAL weight, a new VariationSettings and the theme string as its
        // device family name; the returned family wraps a list holding just this font.
        fonts[0] = new NamedFont(variationSettings, weight, name);
        NamedFontFamily serif = GenericFontFamilies.SERIF;
        List list = Preconditions3.asList(fonts);
        return new TextColor(list);
    }
}
