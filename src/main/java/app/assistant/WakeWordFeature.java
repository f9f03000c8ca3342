package app.assistant;

import java.lang.reflect.Method;

/**
 * The device's native wake word: the voiceassistantserver init service. Its init state is the
 * system property init.svc.voiceassistantserver ("running", "stopped"...), empty when the device
 * has no such service.
 */
public final class WakeWordFeature {
    public static final String SERVICE = "voiceassistantserver";

    /** The reader of the native wake word's microphone data, once a voice client made one. */
    public static volatile VoiceMicReader voiceMicReader;
    /** Told about wake-word events; cleared when the assistant service is destroyed. */
    public static volatile Object listener;

    private WakeWordFeature() {
    }

    private static String initState() {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, "init.svc." + SERVICE, "");
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    /** Whether the device has the native wake-word service. */
    public static boolean isEnabled() {
        return !initState().isEmpty();
    }

    /** The same as isEnabled. */
    public static boolean enabled() {
        return isEnabled();
    }

    /** Whether the native wake-word service is running now. */
    public static boolean isNativeRunning() {
        return "running".equals(initState());
    }
}
