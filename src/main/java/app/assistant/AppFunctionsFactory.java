package app.assistant;

import android.content.Context;

/** The process's device-config client, made on first use. */
public final class AppFunctionsFactory {
    private static volatile DeviceConfigClient client;

    private AppFunctionsFactory() {
    }

    public static DeviceConfigClient getDeviceConfigClient(Context context) {
        DeviceConfigClient result = client;
        if (result == null) {
            synchronized (AppFunctionsFactory.class) {
                result = client;
                if (result == null) {
                    result = new DeviceConfigClient(context.getApplicationContext());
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
