package app.assistant;

/**
 * A named annotation of an interaction marker.
 */
public interface AnnotationKey {
    /** The annotation's key on the marker. */
    String getExtraName();
}
