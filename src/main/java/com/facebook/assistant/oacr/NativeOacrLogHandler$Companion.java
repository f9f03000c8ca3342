/*
 * Forwards one log record, with its source file and line, to NativeLogHolder.logger at a priority
 * derived from an integer level.
 */
package com.facebook.assistant.oacr;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.MiscUtils;
import app.assistant.NativeLogHolder;
import app.assistant.StringUtil;
import app.assistant.ValueHelpers;

public final class NativeOacrLogHandler$Companion {

    public NativeOacrLogHandler$Companion ( )
    {
        super ( );
    }

    public NativeOacrLogHandler$Companion ( DefaultConstructorMarker $constructor_marker )
    {
        this ( );
    }

    public NativeOacrLogHandler$Companion ( int unused )
    {
        this ( );
    }

    public final void log(int level, String logTag, String file, int lineNumber, String message) {
        String logTag_obj = logTag;
        // Stays at 2 only for level 0; every other branch overwrites it, and a level such as -1 or
        // 9 ends at 7.
        int priority = 2;
        if(logTag == null) {
            logTag_obj = "";
        }

        // Native levels 0..4 map to Android log priorities VERBOSE..ERROR; anything else is ASSERT.
        if(level == 0) {
        }
        else if(level == 1) {
            priority = 3;
        }
        else if(level == 2) {
            priority = 4;
        }
        else if(level == 3) {
            priority = 5;
        }
        else {
            priority = 6;
            if(level != 4) {
                priority = 7;
            }
        }

        try {
            NativeLogHolder.logger.logAtLevel(priority, logTag_obj, StringUtil.concatPrefix(message, StringUtil.builderOf(file).append(':').append(lineNumber).append(' ')));
        }
        catch(Exception e) {
            NativeLogHolder.logger.error(logTag_obj, MiscUtils.appendInt(ValueHelpers.newStringBuilder().append("logging violation at ").append(file).append(':'), lineNumber));
        }
    }
}
