package app.assistant;

import java.util.Locale;

/**
 * Points of the stream marker; a point's name is this prefix followed by what it is about.
 */
public enum StreamMarkerPoint {
    AFTER_RESPONSE_RECEIVED;

    /** The constant's name in lower case plus '_', e.g. "after_response_received_". */
    public String getAlignmentPointNamePrefix() {
        return name().toLowerCase(Locale.ROOT) + "_";
    }
}
