/*
 * Reports whether a debug system property equals "true", reading it through reflection on
 * android.os.SystemProperties.
 */
package app.assistant;

public final class GauntletTestUtil {
    public GauntletTestUtil() {
    }

    public GauntletTestUtil(int i) {
        this();
    }

    public static final boolean isGauntletTestEnabled() {
        // SystemProperties is not public API, so it is reached by reflection; any exception is
        // logged and treated as disabled.
        try {
            Object result = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, "debug.oculus.assistant.gauntlet_test");
            // A null or non-string result counts as false.
            String str = result instanceof String ? (String) result : null;
            return Preconditions2.areEqual(str, "true");
        } catch (Exception e) {
            LoggerFacade.logWarningThrowable("GatuntletTestUtil", "Failed to read gauntlet test property", e);
            return false;
        }
    }
}
