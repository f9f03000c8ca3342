package app.assistant;

/** One item shown by {@link ThemedContent#render}: its content, a (composer, changed) composable. */
public final class ContentItem {
    public final BinaryAction content;

    public ContentItem(BinaryAction content) {
        this.content = content;
    }
}
