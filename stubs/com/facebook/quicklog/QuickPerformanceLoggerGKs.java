/* Stand-in for outside code (com.facebook.quicklog.QuickPerformanceLoggerGKs, the logger's gatekeeper interface): not available from a served package. */
package com.facebook.quicklog;

import app.assistant.GateConfig;

/** The gates the logger reads: its gate config and the sampling fallbacks. */
public interface QuickPerformanceLoggerGKs {
    /** The gate config, or null when there is none. */
    GateConfig A7v();

    /** The gate config the metadata stages are checked against (A7v's). */
    default GateConfig getGateConfig() {
        return A7v();
    }

    boolean isAppIdBasedConfigWithSamplingFallbackEnabled();

    boolean isSamplingFallbackEnabled();
}
