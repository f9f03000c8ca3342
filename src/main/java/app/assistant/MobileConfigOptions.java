package app.assistant;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

/**
 * Options of one MobileConfig read: where the value came from (set by the read) and whether the
 * read asks the config service. DEFAULT_OPTIONS is shared and keeps no source.
 */
public class MobileConfigOptions {
    public static final MobileConfigOptions DEFAULT_OPTIONS = new MobileConfigOptions();

    /** The source of the value last read with these options. */
    public ConfigSource configSource = ConfigSource.DEFAULT;
    /** Set on the copy a read makes when it asks the config service. */
    public boolean resolving;

    /** A copy of options, for one read to report on. */
    public static MobileConfigOptions copyOf(MobileConfigOptions options) {
        MobileConfigOptions copy = new MobileConfigOptions();
        copy.configSource = options.configSource;
        copy.resolving = options.resolving;
        return copy;
    }

    /** Records where the value came from (with no generation); the shared default records nothing. */
    public void reportSource(MobileConfigValueSource source) {
        if (this != DEFAULT_OPTIONS) {
            configSource = new ConfigSource(source, -1L);
        }
    }
}
