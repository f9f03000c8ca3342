package app.assistant;

/** Content with a composition local provided (CompositionLocalProvider), its value made once. */
public final class ProviderContent {
    private static final int KEY = 0x5c09ed02;

    private ProviderContent() {
    }

    /**
     * Provides entry with the value factory returns, then composes content (a (composer, changed)
     * composable). The value is remembered: factory runs again only for a different entry.
     */
    public static void render(Composer composer, ProvidedEntry entry, NullaryAction factory, BinaryAction content, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        boolean entryChanged = composer.changed(entry);
        Object value = composer.rememberedValue();
        if (entryChanged || value == Composer.Empty) {
            value = factory.invoke();
            composer.updateRememberedValue(value);
        }
        composer.startProviders(entry.provides(value));
        content.invoke(composer, 0);
        composer.endProviders();
        RecomposeScopeImpl restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = new ResolveLambda(entry, factory, content, changed, defaults, 2);
        }
    }
}
