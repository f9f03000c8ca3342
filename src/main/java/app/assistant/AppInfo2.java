/*
 * Holds app metadata for telemetry. TelemetryLogger.logEvent creates one shared instance under
 * lock; it keeps the context and wraps package info, version name, version code and a process
 * session id through Preconditions2.lazy, and the logger reads them via getValue.
 */
package app.assistant;

import android.content.Context;

import java.util.Set;

public final class AppInfo2 {
    /**
     * Monitor for the double-checked creation of instance in TelemetryLogger.logEvent.
     */
    public static final EmptyHolder5 lock = new EmptyHolder5(0);
    public static AppInfo2 instance;

    public final Context appContext;
    public final Lazy2 packageInfo;
    public final Lazy2 versionName;
    public final Lazy2 versionCode;
    public final Lazy2 processSessionId;

    public static final Set knownPackages = ImmutableSetFactory.of(new String[]{
            "com.lorletix.metacam",
            "com.lorletix.systemux",
            "com.lorletix.panelapp.settings",
            "com.lorletix.panelapp.kiosk"});

    public AppInfo2(Context context) {
        this.appContext = Preconditions2.requireNonNull(context);
        this.packageInfo = Preconditions2.lazy(new SwitchRunnable(context, 40, this));
        this.versionName = Preconditions2.lazy(new NuxActionTask(this, 37));
        this.versionCode = Preconditions2.lazy(new NuxActionTask(this, 36));
        this.processSessionId = Preconditions2.lazy(DefaultValueSupplier.INSTANCE);
    }
}
