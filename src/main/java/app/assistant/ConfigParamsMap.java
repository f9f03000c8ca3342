package app.assistant;

import android.content.Context;

import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The params map: for each config name the set of its param names (entries; null while no map is
 * loaded), and each param's descriptor (its kind: 1 boolean, 2 long, 3 string, 4 double). The
 * typed getters give a param's value in the device's storage cache, else the type's default.
 */
public final class ConfigParamsMap {
    public Map<String, Set<String>> entries;
    public final Map<String, PackedDescriptor> descriptors = new HashMap<>();

    public Boolean getBoolean(Context context, String param) {
        String stored = stored(context, param);
        return stored == null ? Boolean.FALSE : Boolean.valueOf(stored);
    }

    public Long getLong(Context context, String param) {
        String stored = stored(context, param);
        return stored == null ? Long.valueOf(0L) : Long.valueOf(stored);
    }

    public Double getDouble(Context context, String param) {
        String stored = stored(context, param);
        return stored == null ? Double.valueOf(0.0) : Double.valueOf(stored);
    }

    public String getString(Context context, String param) {
        String stored = stored(context, param);
        return stored == null ? "" : stored;
    }

    /** The text the storage cache holds for param; null when none (or the schema default). */
    private static String stored(Context context, String param) {
        StorageInternalRepresentation rep = DeviceConfigClient.readStorageCache(context);
        for (StorageParam storedParam : rep.Params) {
            if (param.equals(storedParam.mName)) {
                return ConfigStorage.SCHEMA_DEFAULT_MARKER.equals(storedParam.mValue) ? null : storedParam.mValue;
            }
        }
        return null;
    }
}
