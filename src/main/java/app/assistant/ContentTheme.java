package app.assistant;

/** The composition locals that {@link ThemedContent#render} provides around its item. */
public final class ContentTheme {
    public final ProvidedValue[] values;

    public ContentTheme(ProvidedValue... values) {
        this.values = values;
    }
}
