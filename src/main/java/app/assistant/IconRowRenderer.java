package app.assistant;

/**
 * CompositionLocalProvider: runs content (a function (composer, changed)) with composition locals
 * given the values provided; reads below it see them, reads elsewhere do not.
 */
public final class IconRowRenderer {
    private IconRowRenderer() {
    }

    /** Content with one local provided; changed carries the caller's flags for content in bits 3... */
    public static void render(Composer composer, ProvidedValue value, Object content, int changed) {
        renderEntries(composer, content, new ProvidedValue[] {value}, changed);
    }

    public static void provide(Composer composer, ProvidedValue value, Object content, int changed) {
        render(composer, value, content, changed);
    }

    public static void renderEntry(Composer composer, ProvidedValue value, Object content, int changed) {
        render(composer, value, content, changed);
    }

    /** Content with several locals provided at once. */
    public static void render(Composer composer, Object content, ProvidedValue[] values, int changed) {
        renderEntries(composer, content, values, changed);
    }

    public static void renderEntries(Composer composer, Object content, ProvidedValue[] values, int changed) {
        composer.startProviders(values);
        ComposeCalls.invoke(content, composer, (changed >> 3) & 0xe);
        composer.endProviders();
    }
}
