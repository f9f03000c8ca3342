/*
 * Static entry point that forwards each call unchanged to the shared Companion, where the level
 * mapping and output happen.
 */
package com.facebook.assistant.oacr;

public final class NativeOacrLogHandler {
    public static final NativeOacrLogHandler$Companion Companion = new NativeOacrLogHandler$Companion(0);

    public static final void log(int level, String tag, String file, int line, String message) {
        NativeOacrLogHandler.Companion.log(level, tag, file, line, message);
    }
}
