package app.assistant;

import android.content.Context;

/** Reads the theme's values for composables. */
public final class ResourceResolver {
    public static final ResourceResolver INSTANCE = new ResourceResolver();
    public static final ResourceResolver instance = INSTANCE;

    private ResourceResolver() {
    }

    /** The colour long of the theme colour attribute colorAttr of context. */
    public static long resolve(Object context, int colorAttr) {
        return Colors.of(Text.resolveColor((Context) context, colorAttr));
    }

    /** The theme dimension attribute attr, in dp. */
    public float resolveDimen(Composer composer, int attr) {
        return ThemeLocals.INSTANCE.dimen(composer, attr);
    }
}
