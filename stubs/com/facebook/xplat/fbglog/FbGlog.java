/* Stand-in for outside code (com.facebook.xplat.fbglog.FbGlog, the native glog level bridge): not available from a served package. */
package com.facebook.xplat.fbglog;

/** Keeps the log level that native code would be given. */
public final class FbGlog {
    private static volatile int logLevel;

    private FbGlog() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
