/* Stand-in for outside code (com.facebook.systrace.TraceDirect): the native tracer (libfbsystrace) cannot load here. */
package com.facebook.systrace;

/**
 * Writes trace events through the native tracer when it is loaded; callers fall back to text
 * records in the trace marker file otherwise.
 */
public class TraceDirect {
    private static volatile Boolean nativeAvailable;

    /** Whether the native tracer loaded; the load is tried once. */
    public static boolean checkNative() {
        Boolean available = nativeAvailable;
        if (available == null) {
            try {
                System.loadLibrary("fbsystrace");
                available = Boolean.TRUE;
            } catch (UnsatisfiedLinkError | SecurityException e) {
                available = Boolean.FALSE;
            }
            nativeAvailable = available;
        }
        return available;
    }

    public static native void nativeAsyncTraceBegin(String name, int cookie, long timestampNanos);

    public static native void nativeAsyncTraceEnd(String name, int cookie, long timestampNanos);

    public static native void nativeAsyncTraceRename(String name, String newName, int cookie);

    public static native void nativeBeginSectionWithArgs(String name, String[] args, int count);

    public static native void nativeEndSectionWithArgs(String[] args, int count);
}
