package app.assistant;

/**
 * The measure policy of an image node (Compose Image's): the node has no children and takes the
 * size its modifiers give it.
 */
public final class ImageMeasurePolicy {
    public static final ImageMeasurePolicy INSTANCE = new ImageMeasurePolicy();

    private ImageMeasurePolicy() {
    }

    @Override
    public String toString() {
        return "ImageMeasurePolicy";
    }
}
