/*
 * Sets up console logging on the native side. Class initialization creates Companion and loads
 * oacr_console_logging_jni before any constructor can run. The constructor stores the three flags,
 * logs init, and asks getLogLevel for a level with 3 as the default. It then passes true, that
 * level, useJavaSanitization and enableAssistantLogReport to the native initHybrid and keeps the
 * HybridData. nativePiiSanitizationDisabled is stored and returned by its getter.
 */
package com.facebook.assistant.oacr;

import app.assistant.ConfigValues;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.NativeLibLoader;
import app.assistant.NativeLogHolder;

import com.facebook.jni.HybridData;

public final class OacrConsoleLogger {
    public final boolean enableAssistantLogReport;
    public static final OacrConsoleLogger$Companion Companion;
    public final boolean useJavaSanitization;
    public final HybridData mHybridData;
    public final boolean nativePiiSanitizationDisabled;

    static {
        Companion = new OacrConsoleLogger$Companion(0);
        NativeLibLoader.loadLibrary("oacr_console_logging_jni");
    }

    public OacrConsoleLogger(boolean useJavaSanitization, boolean nativePiiSanitizationDisabled, boolean enableAssistantLogReport) {
        super();
        this.useJavaSanitization = useJavaSanitization;
        this.nativePiiSanitizationDisabled = nativePiiSanitizationDisabled;
        this.enableAssistantLogReport = enableAssistantLogReport;
        NativeLogHolder.logger.info("OacrConsoleLogger", "init");
        int logLevel = this.getLogLevel(3);
        this.mHybridData = this.initHybrid(true, logLevel, useJavaSanitization, enableAssistantLogReport);
    }

    /**
     * When mask has the 4 bit set, enableAssistantLogReport is forced to false; for example, mask
     * 4 or 6 gives false, while mask 0 or 3 keeps the passed value. The marker argument is
     * ignored.
     */
    public OacrConsoleLogger(boolean isSanitizationEnabled, boolean nativePiiSanitizationDisabled, boolean enableAssistantLogReport, int mask, DefaultConstructorMarker defaultMarker) {

        this(isSanitizationEnabled, nativePiiSanitizationDisabled, (mask & 4) != 0 ? false : enableAssistantLogReport);
    }

    public static void getMHybridData$annotations() {}

    // Reads the configured level and falls back to the default when it is outside 0..5.
    public final int getLogLevel(int defaultLevel) {
        // The long is narrowed to int before the range check, so a configured 4294967298 becomes 2
        // and is accepted.
        int level = (int) ConfigValues.getLong("oacr.console.logger.level", defaultLevel);
        if (level >= 0 && level <= 5) {
            return level;
        }

        return defaultLevel;
    }

    public final native HybridData initHybrid(boolean isEnabled, int logLevel, boolean useJavaSanitization, boolean enableAssistantLogReport);

    public final boolean getEnableAssistantLogReport() {
        return this.enableAssistantLogReport;
    }

    public final boolean getNativePiiSanitizationDisabled() {
        return this.nativePiiSanitizationDisabled;
    }

    public final boolean getUseJavaSanitization() {
        return this.useJavaSanitization;
    }
}
