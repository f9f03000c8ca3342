/* Stand-in for outside code (com.facebook.quicklog.QuickPerformanceLoggerNativeProvider): the native side (jniperflogger) cannot load here. */
package com.facebook.quicklog;

/** Hands the Java logger to the native perf logger. */
public class QuickPerformanceLoggerNativeProvider {
    /** Throws UnsatisfiedLinkError while the native library is not loaded. */
    public static native void nativeUpdateQPLInstance();
}
