package app.assistant;

/**
 * Typed MobileConfig lookups by config id (a specifier), with options and, deprecated, a call-site
 * default; prefetch asks for a value ahead of its use.
 */
public interface MobileConfigAndroid {
    boolean getBoolean(long config);

    boolean getBoolean(MobileConfigOptions options, long config);

    boolean getBoolean(MobileConfigOptions options, long config, boolean defaultValue);

    double getDouble(long config);

    double getDouble(MobileConfigOptions options, double defaultValue, long config);

    long getLong(long config);

    long getLong(MobileConfigOptions options, long config, long defaultValue);

    String getString(long config);

    String getString(MobileConfigOptions options, String defaultValue, long config);

    void prefetch(long config);
}
