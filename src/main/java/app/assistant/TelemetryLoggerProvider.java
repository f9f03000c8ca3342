/*
 * Supplies the single shared TelemetryLogger, creating it on first request with double-checked
 * locking on this provider.
 */
package app.assistant;

import android.content.Context;

public final class TelemetryLoggerProvider implements ClassProvider {

    public TelemetryLoggerProvider() {
    }

    public final TelemetryLogger getLogger(Context context) {
        TelemetryLogger instance = TelemetryLogger.instance;
        if (instance == null) {
            synchronized (this) {
                TelemetryLogger current = TelemetryLogger.instance;
                if (current == null) {
                    // Only the first caller's context is used; later calls return the same logger
                    // whatever context they pass.
                    current = new TelemetryLogger(context);
                    TelemetryLogger.instance = current;
                }
                instance = current;
            }
        }
        if (instance == null) {
            throw CommonUtils.requiredValueMissing();
        }
        return instance;
    }

    public @Override final Class getServiceClass() {
        // Reports TelemetryLogger rather than its own class.
        return TelemetryLogger.class;
    }

    public TelemetryLoggerProvider(int marker) {
    }
}
