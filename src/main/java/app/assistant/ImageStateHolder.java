package app.assistant;

/**
 * Remembered per image composable: it goes into the load parameters and onto the image's modifier
 * chain, and holds what the loader last gave for the request.
 */
public final class ImageStateHolder implements Modifier2.Element {
    /** The painter of the last load, or null before the first. */
    public ImagePainter painter;
    /** The request that painter was loaded for. */
    public ImageRequest request;
}
