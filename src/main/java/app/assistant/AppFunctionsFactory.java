package app.assistant;

import android.content.Context;

/**
 * The application's device-config client, made on first use; a new one replaces a client that was
 * released (or that belongs to another application object).
 */
public final class AppFunctionsFactory {
    private static volatile DeviceConfigClient client;

    private AppFunctionsFactory() {
    }

    public static DeviceConfigClient getDeviceConfigClient(Context context) {
        Context app = context.getApplicationContext();
        DeviceConfigClient result = client;
        if (result == null || result.context != app || !result.isEnabled()) {
            synchronized (AppFunctionsFactory.class) {
                result = client;
                if (result == null || result.context != app || !result.isEnabled()) {
                    if (result != null) {
                        result.release();
                    }
                    result = new DeviceConfigClient(app);
                    client = result;
                }
            }
        }
        return result;
    }

    public static DeviceConfigClient forContext(Context context) {
        return getDeviceConfigClient(context);
    }
}
