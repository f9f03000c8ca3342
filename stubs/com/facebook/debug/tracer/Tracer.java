/* Stand-in for outside code (com.facebook.debug.tracer.Tracer): not available from a served package. */
package com.facebook.debug.tracer;

import android.os.Trace;

/**
 * Nested named trace sections on android.os.Trace: beginSection(name) opens one on the calling thread and
 * endSection() closes the innermost; a close with none open is ignored.
 */
public class Tracer {
    private static final ThreadLocal<int[]> depth = ThreadLocal.withInitial(() -> new int[1]);

    public static void beginSection(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
        depth.get()[0]++;
    }

    public static void endSection() {
        int[] open = depth.get();
        if (open[0] > 0) {
            open[0]--;
            Trace.endSection();
        }
    }

    public static void start(String name) {
        beginSection(name);
    }

    public static void stop() {
        endSection();
    }

    public static void traceEventBegin(String name) {
        beginSection(name);
    }

    public static void traceEventEnd() {
        endSection();
    }
}
