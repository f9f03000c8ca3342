/* Stand-in for the OS's telemetry logger (com.lorletix.os.UnifiedTelemetryLogger, a host class): one logger per process, bound to the application context it was first asked for. */
package com.lorletix.os;

import android.content.Context;

public class UnifiedTelemetryLogger {
    private static UnifiedTelemetryLogger instance;
    private final Context context;

    private UnifiedTelemetryLogger(Context context) {
        this.context = context;
    }

    public static synchronized UnifiedTelemetryLogger getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new UnifiedTelemetryLogger(app != null ? app : context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
