/*
 * Sends analytics events for the MetaCam client. logEvent asks the event for its Client record,
 * adds app and device metadata unless deprecated is set, and hands the record to the EventSink for
 * the logger's application context. The shared AppInfo2 that supplies the version and session
 * fields is created on first use here under AppInfo2.lock.
 */
package app.assistant;

import android.content.Context;
import android.os.Build;

public final class TelemetryLogger implements ClassProvider {
    public final Context appContext;
    public static TelemetryLogger instance;
    public static final TelemetryLoggerProvider factory = new TelemetryLoggerProvider(0);

    public TelemetryLogger(Context context) {
        // The application context is kept, so holding the singleton does not keep a caller's
        // activity or service alive.
        this.appContext = context.getApplicationContext();
        MetaCamLogger.INSTANCE.logDebug(getClass(),
                "Initializing TelemetryLogger.", new Object[0]);
    }

    public static final void logEvent(DeprecatedClientApi instrumentation,
                                      TelemetryLogger analytics, boolean deprecated) {
        Client clientEvent = instrumentation.getClient();

        // With deprecated true, the record goes to the sink exactly as getClient built it, without
        // package, build, session or timestamp fields.
        if (!deprecated) {
            EmptyHolder5 lockObject = AppInfo2.lock;
            Context context = analytics.appContext;
            Preconditions2.checkNonNull(context);
            // Create the shared app info on first use
            if (AppInfo2.instance == null) {
                synchronized (lockObject) {
                    // Checked again inside the lock, so two threads racing past the first check
                    // create only one AppInfo2.
                    if (AppInfo2.instance == null) {
                        AppInfo2.instance = new AppInfo2(context);
                    }
                }
            }
            AppInfo2 appInfo = AppInfo2.instance;
            if (appInfo == null) {
                throw CommonUtils.requiredValueMissing();
            }

            clientEvent.addField("apk_package_name", context.getPackageName());
            clientEvent.addField("apk_package_version_name", appInfo.versionName.getValue());
            clientEvent.addField("apk_package_version_code", appInfo.versionCode.getValue());

            String buildDisplay = Build.DISPLAY;
            Preconditions2.requireNonEmpty(buildDisplay);
            clientEvent.addField("device_build", buildDisplay);
            clientEvent.addField("process_session_id", appInfo.processSessionId.getValue());
            clientEvent.addField("client_unix_timestamp_ms", System.currentTimeMillis());
            clientEvent.addField("client_monotonic_clock_nano", System.nanoTime());
        }

        EventSink eventSink = NavigatorProvider.sinkFor(analytics.appContext);
        eventSink.logEvent(clientEvent, true);
    }

    public @Override final Class getServiceClass() {
        return getClass();
    }
}
