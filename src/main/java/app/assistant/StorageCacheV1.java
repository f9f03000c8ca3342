package app.assistant;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;

import java.util.Map;

/**
 * The device-config storage cache, version 1: the shared preferences "DeviceConfigCache", param
 * name to value text. It has no params map version. The client's cache writer deletes it once it
 * has written version 2.
 */
public final class StorageCacheV1 {
    public static final String PREFERENCES_NAME = "DeviceConfigCache";

    private StorageCacheV1() {
    }

    /** The stored params; an empty representation when there are none. */
    public static StorageInternalRepresentation read(Context context) {
        StorageInternalRepresentation rep = new StorageInternalRepresentation();
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            Object value = entry.getValue();
            rep.Params.add(new StorageParam(entry.getKey(), value == null ? null : value.toString(), null, -1L, null, null));
        }
        return rep;
    }
}
