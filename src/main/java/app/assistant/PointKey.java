package app.assistant;

/**
 * A named point of an interaction marker.
 */
public interface PointKey {
    String getPointName();
}
