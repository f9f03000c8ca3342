/* Stand-in for outside code (com.facebook.debug.tracer.Tracer): not available from a served package. */
package com.facebook.debug.tracer;

import android.os.Trace;

/**
 * Nested named trace sections on android.os.Trace: A01(name) opens one on the calling thread and
 * A00() closes the innermost; a close with none open is ignored.
 */
public class Tracer {
    private static final ThreadLocal<int[]> depth = ThreadLocal.withInitial(() -> new int[1]);

    public static void A01(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
        depth.get()[0]++;
    }

    public static void A00() {
        int[] open = depth.get();
        if (open[0] > 0) {
            open[0]--;
            Trace.endSection();
        }
    }

    public static void start(String name) {
        A01(name);
    }

    public static void stop() {
        A00();
    }

    public static void traceEventBegin(String name) {
        A01(name);
    }

    public static void traceEventEnd() {
        A00();
    }
}
