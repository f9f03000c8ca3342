package app.assistant;

/**
 * Marks the elements of an object being decoded that were absent (kotlinx serialization's
 * JsonElementMarker): unmarkedNull says the last absent element read was required and nullable.
 */
public final class AbsentElementReader {
    public boolean unmarkedNull;
}
