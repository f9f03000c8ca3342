/* Stand-in for outside code (com.facebook.systrace.Systrace): not available from a served package. */
package com.facebook.systrace;

import android.os.SystemProperties;
import android.os.Trace;

/**
 * Tagged trace sections on android.os.Trace. A tag traces only when its bit is set in the system
 * property debug.fbsystrace.tags (read when this class loads) and platform tracing is on.
 */
public class Systrace {
    /** Per-tag argument buffers of open sections; this stand-in keeps none. */
    public static final String[][] argumentBuffers = new String[0][];

    private static final long enabledTags = SystemProperties.getLong("debug.fbsystrace.tags", 0L);

    /** Whether tag is traced now: its bit is set and platform tracing is on. */
    public static boolean isTracing(long tag) {
        return (enabledTags & tag) != 0 && Trace.isEnabled();
    }

    /** Closes the section a begin with the same tag opened, when tag is traced (endSection(tag) calls it). */
    public static void endSectionIfTracing(long tag) {
        if (isTracing(tag)) {
            Trace.endSection();
        }
    }

    public static void endSection(long tag) {
        endSectionIfTracing(tag);
    }

    /** Marks a stage of the async section (sectionName, cookie) at timestampNanos. */
    public static void markAsyncSectionStage(String sectionName, String stageName, int cookie, long tag, long timestampNanos) {
        if (isTracing(tag)) {
            String name = sectionName + "|" + stageName;
            Trace.beginAsyncSection(name, cookie);
            Trace.endAsyncSection(name, cookie);
        }
    }
}
