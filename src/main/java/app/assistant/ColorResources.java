package app.assistant;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Theme colours read in composition. */
public final class ColorResources {
    private ColorResources() {
    }

    /** The colour long of the theme colour attribute attr of the composition's context. */
    public static long resolveColor(Composer composer, int attr) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        return Colors.of(Text.resolveColor(context, attr));
    }
}
