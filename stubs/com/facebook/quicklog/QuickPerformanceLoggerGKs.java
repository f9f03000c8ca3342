/* Stand-in for outside code (com.facebook.quicklog.QuickPerformanceLoggerGKs, the logger's gatekeeper interface): not available from a served package. */
package com.facebook.quicklog;

import app.assistant.GateConfig;

/** The gates the logger reads: its gate config and the sampling fallbacks. */
public interface QuickPerformanceLoggerGKs {
    /** The gate config, or null when there is none. */
    GateConfig getGateConfigOrNull();

    /** The gate config the metadata stages are checked against (getGateConfigOrNull's). */
    default GateConfig getGateConfig() {
        return getGateConfigOrNull();
    }

    boolean isAppIdBasedConfigWithSamplingFallbackEnabled();

    boolean isSamplingFallbackEnabled();
}
