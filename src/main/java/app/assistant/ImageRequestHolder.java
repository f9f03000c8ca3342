package app.assistant;

/**
 * The image loader that content is composed with: the loader itself ({@link #request}) and the
 * loader whose transition image composables use ({@link #loader}).
 */
public final class ImageRequestHolder {
    public final ImageLoader request;
    public final ImageLoader loader;

    public ImageRequestHolder(ImageLoader loader) {
        this.request = loader;
        this.loader = loader;
    }
}
