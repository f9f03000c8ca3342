/* Stand-in for outside code (com.facebook.quicklog.MarkerEditor): not available from a served package. */
package com.facebook.quicklog;

/** Annotations for one running marker, applied when editing is completed. */
public interface MarkerEditor {
    MarkerEditor annotate(String key, String value);

    MarkerEditor annotate(String key, long value);

    MarkerEditor annotate(String key, int value);

    MarkerEditor annotate(String key, boolean value);

    void markerEditingCompleted();
}
