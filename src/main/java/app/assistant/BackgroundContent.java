package app.assistant;

/**
 * The picture of a first-run screen, drawn behind its content: an image of model (a URL is not
 * fetched: its placeholder shows) laid out by modifier.
 */
public final class BackgroundContent implements NuxAction {
    public final Modifier2 modifier;
    public final ImageModel model;
    public final String contentDescription;

    public BackgroundContent(Modifier2 modifier, ImageModel model, String contentDescription) {
        this.modifier = modifier;
        this.model = model;
        this.contentDescription = contentDescription;
    }

    @Override
    public void apply(Composer composer) {
        ImageComposables.render(null, null, composer, null, modifier, null, null, model, contentDescription, 1.0F, 0, 0);
    }
}
