package app.assistant;

import java.lang.reflect.Method;

/**
 * Starts and stops native init services through the hidden SystemProperties.set ("ctl.start" /
 * "ctl.stop" with the service name), found by reflection once.
 */
public final class NativeServiceControl {
    /** SystemProperties.set(String, String), or null when the platform has none. */
    public static final Method setPropertyMethod = findSetter();
    /** Whether the setter was found. */
    public static final boolean available = setPropertyMethod != null;

    private NativeServiceControl() {
    }

    private static Method findSetter() {
        try {
            return Class.forName("android.os.SystemProperties").getMethod("set", String.class, String.class);
        } catch (ReflectiveOperationException | RuntimeException e) {
            LoggerFacade.logWarnMessage("NativeServiceControl", "SystemProperties.set not available: " + e);
            return null;
        }
    }

    /** Sets the system property key to value through setter; a failure is logged. */
    public static void setProperty(Method setter, String key, String value) {
        try {
            setter.invoke(null, key, value);
        } catch (ReflectiveOperationException | RuntimeException e) {
            LoggerFacade.logErrorThrowable("NativeServiceControl", "Could not set " + key, e);
        }
    }
}
