package app.assistant;

/** How an image fits its bounds: cropped to cover them, inside them, or stretched to fill them. */
public enum ImageFitKind {
    COVER,
    CONTAIN,
    FILL
}
