/*
 * Base gatekeeper whose getGateConfigOrNull checks the runtime subclass: DefaultGKs gives
 * samplingConfig, QplGatekeepers gives config, and any other class gets null. Both
 * sampling-fallback flags return false.
 */
package app.assistant;

import com.facebook.quicklog.QuickPerformanceLoggerGKs;

public class QuickPerfGatekeepers implements QuickPerformanceLoggerGKs {

    public QuickPerfGatekeepers() {
    }

    public QuickPerfGatekeepers(final int i) {
    }

    @Override
    public final GateConfig getGateConfigOrNull() {
        if (this instanceof DefaultGKs) {
            return ((DefaultGKs) this).samplingConfig;
        } else if (this instanceof QplGatekeepers) {
            return ((QplGatekeepers) this).config;
        } else {
            return null;
        }
    }

    @Override
    public final boolean isAppIdBasedConfigWithSamplingFallbackEnabled() {
        // Final, so no subclass can turn this on.
        return false;
    }

    @Override
    public final boolean isSamplingFallbackEnabled() {
        return false;
    }
}
