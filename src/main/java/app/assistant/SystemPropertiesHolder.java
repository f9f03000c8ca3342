package app.assistant;

/**
 * The hidden android.os.SystemProperties class, looked up once by reflection; null where it is
 * missing.
 */
public final class SystemPropertiesHolder {
    public static final Class<?> propertiesClass = find();

    private SystemPropertiesHolder() {
    }

    private static Class<?> find() {
        try {
            return Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
