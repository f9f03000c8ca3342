package app.assistant;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The result of measuring a layout (Compose's MeasureResult): its size, its alignment lines, its
 * rulers callback (or null) and the placement of its children.
 */
public interface CacheEntry {
    int getWidth();

    int getHeight();

    /** The alignment lines, by line. */
    Map getMap();

    /** The rulers callback, or null when the layout sets none. */
    Function1 getCallback();

    /** Places the layout's children. */
    void invokeCallback();
}
