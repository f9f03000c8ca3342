package app.assistant;

/** Controls the content a factory makes in a host, with the state they share. */
public final class ContentController {
    public final ContentFactory factory;
    public final ContentHost host;
    public final SharedState sharedState;

    public ContentController(ContentFactory factory, ContentHost host, SharedState sharedState) {
        this.factory = factory;
        this.host = host;
        this.sharedState = sharedState;
    }
}
