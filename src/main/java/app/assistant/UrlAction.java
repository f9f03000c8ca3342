package app.assistant;

/** A link of a text that opens url when clicked (Compose's LinkAnnotation.Url). */
public final class UrlAction {
    public final String url;

    public UrlAction(String url) {
        this.url = url;
    }
}
