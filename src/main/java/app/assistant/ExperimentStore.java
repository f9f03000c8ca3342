package app.assistant;

import android.content.Context;

/**
 * The assistant's device preferences (its "preferences manager"): the device settings that the
 * Settings app and the assistant share, such as mr_meta_ai_assistant_enabled. Every instance reads
 * and writes the same settings, so a new instance per use is fine.
 */
public class ExperimentStore {
    public final DeviceSettingsStore store;

    public ExperimentStore(Context context) {
        this.store = new DeviceSettingsStore(context);
    }

    /** The settings store of the context's device. */
    public static DeviceSettingsStore storeFor(Context context) {
        return new DeviceSettingsStore(context);
    }
}
