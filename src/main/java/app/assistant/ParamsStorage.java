package app.assistant;

import android.content.Context;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

/**
 * Where the params fetcher writes: the params map (which params each config has), the client's
 * storage and the stores of each type. verbose logs each fetch's outcome.
 */
public final class ParamsStorage {
    public final Context context;
    public final ConfigStorage storage;
    public final ParamHandles handles;
    public final ConfigParamsMap paramsMap = new ConfigParamsMap();
    public boolean verbose;

    public ParamsStorage(Context context, ConfigStorage storage) {
        this.context = context;
        this.storage = storage;
        this.handles = new ParamHandles(storage.booleanStore, storage.longStore, storage.doubleStore, storage.stringStore);
    }

    /**
     * Notes a fetched row of param key before it is written: an invalid one is reported; in verbose
     * mode the held value and the fetched one are logged.
     */
    public static void recordFetched(MobileConfigValueSource source, ConfigValueEntry entry, ParamsStorage storage,
            ConfigValue held, Object value, String key, String name, long generation, boolean isValid) {
        if (!isValid) {
            ConfigDiagnostics.logIssue(storage.context, "Fetched an invalid value from " + source, key);
        } else if (storage.verbose) {
            LoggerFacade.logDebugMessage("ParamFetcher", key + " (" + name + "): " + (held == null ? null : held.info.defaultValue)
                    + " -> " + value + ", source " + source + ", generation " + generation);
        }
    }
}
