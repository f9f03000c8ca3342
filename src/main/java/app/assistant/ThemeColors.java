/*
 * Turns a colour resource id into a Compose colour long, inside a replaceable group of its own.
 */
package app.assistant;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ThemeColors {

    public static final long resolveThemeColor(Composer composer, int colorId) {
        // An id of 0 returns Colors.UNSPECIFIED without reading resources. Each branch opens a
        // group with its own key and closes it before returning.
        if (colorId == 0) {
            composer.startReplaceableGroup(-1953014896);
            ComposerImpl.end((ComposerImpl) composer, false);
            return Colors.UNSPECIFIED;
        }
        composer.startReplaceableGroup(-1953013737);
        CompositionLocal localContext = AndroidCompositionLocals_androidKt.LocalContext;
        ComposerImpl impl = (ComposerImpl) composer;
        // Reads LocalContext from the composer and passes it to ResourceResolver.resolve together
        // with the id.
        long parsedColor = ResourceResolver.resolve(ComposerImpl.consumeLocalFrom(impl, localContext), colorId);
        ComposerImpl.end(impl, false);
        return parsedColor;
    }

    /** The colour of loading indicators (a Compose colour long); unspecified leaves the spinner's own. */
    public long indicatorColor = Colors.UNSPECIFIED;
}
