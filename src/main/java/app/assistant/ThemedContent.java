package app.assistant;

/** An item in a box, with a theme's composition locals provided. */
public final class ThemedContent {
    private static final int KEY = 0x5c09ed06;

    private ThemedContent() {
    }

    /**
     * Provides theme's values, and in them a box with modifier holding item's content. Bit 0 of
     * defaults leaves the modifier to its default.
     */
    public static void render(Composer composer, Modifier2 modifier, ContentTheme theme, ContentItem item, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        Modifier2 mod = (defaults & 1) != 0 || modifier == null ? Modifier2.Companion : modifier;
        composer.startProviders(theme.values);
        ScopedContent.box(composer, mod, () -> item.content.invoke(composer, 0));
        composer.endProviders();
        RecomposeScopeImpl restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = new ResolveLambda(theme, modifier, item, changed, defaults, 6);
        }
    }
}
