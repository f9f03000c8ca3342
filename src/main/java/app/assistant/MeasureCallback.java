package app.assistant;

/** What a measure request measures with. */
public interface MeasureCallback {
}
