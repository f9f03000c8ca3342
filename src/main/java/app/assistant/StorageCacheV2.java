package app.assistant;

import android.content.Context;
import android.util.Log;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device-config storage cache, version 2: the client's params as JSON in one file of the app's
 * files directory. The device-config client loads it when it starts; service pushes and the
 * client's own cache writer replace it.
 */
public final class StorageCacheV2 {
    public static final String FILE_NAME = "device_config_storage_cache_v2.json";
    /** Written next to the debug exports when a write asks for a copy of the representation. */
    public static final String IR_CACHE_FILE_NAME = "ir_cache.json";
    /** origin values of write(). */
    public static final int ORIGIN_SERVICE_PUSH = 0;
    public static final int ORIGIN_CLIENT = 1;

    private static final Object LOCK = new Object();

    private StorageCacheV2() {
    }

    /** The stored representation, or null when there is none or it cannot be read. */
    public static StorageInternalRepresentation read(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        synchronized (LOCK) {
            if (!file.exists()) {
                return null;
            }
            try {
                return fromJson(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException | IllegalArgumentException e) {
                Log.e("StorageCacheV2", "Cannot read " + file, e);
                return null;
            }
        }
    }

    /**
     * Replaces the stored representation. origin says who wrote it (ORIGIN_SERVICE_PUSH or
     * ORIGIN_CLIENT); writeIrCacheToDisk also leaves a copy in the debug directory, where
     * automation reads it back. The file is replaced whole, so a reader never sees half of it.
     */
    public static void write(Context context, StorageInternalRepresentation rep, int origin, boolean writeIrCacheToDisk)
            throws IOException {
        byte[] bytes;
        try {
            bytes = toJson(rep).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        File file = new File(context.getFilesDir(), FILE_NAME);
        synchronized (LOCK) {
            File tmp = new File(context.getFilesDir(), FILE_NAME + ".tmp");
            Files.write(tmp.toPath(), bytes);
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        }
        Log.d("StorageCacheV2", "Wrote " + rep.Params.size() + " params (origin " + origin + ")");
        if (writeIrCacheToDisk) {
            File debugDir = new File(context.getFilesDir(), "device_config_debug");
            debugDir.mkdirs();
            Files.write(new File(debugDir, IR_CACHE_FILE_NAME).toPath(), bytes);
        }
    }

    static JSONObject toJson(StorageInternalRepresentation rep) throws JSONException {
        JSONArray params = new JSONArray();
        for (StorageParam param : rep.Params) {
            JSONObject json = new JSONObject();
            json.put("name", param.mName);
            json.put("type", param.mType);
            json.put("value", param.mValue);
            json.put("logging_id", param.mLoggingId);
            json.put("overridden", param.mIsOverridden);
            json.put("server_eval_timestamp", param.mServerEvalTimestamp);
            json.put("source", param.mMobileConfigValueSource == null ? null : param.mMobileConfigValueSource.name());
            json.put("mechanism", param.mValuePropagationMechanism == null ? null : param.mValuePropagationMechanism.name());
            params.put(json);
        }
        JSONObject json = new JSONObject();
        json.put("params_map_version", rep.ParamsMapVersion);
        json.put("params", params);
        return json;
    }

    static StorageInternalRepresentation fromJson(JSONObject json) throws JSONException {
        StorageInternalRepresentation rep = new StorageInternalRepresentation();
        rep.ParamsMapVersion = json.isNull("params_map_version") ? null : json.getString("params_map_version");
        JSONArray params = json.getJSONArray("params");
        for (int i = 0; i < params.length(); i++) {
            JSONObject param = params.getJSONObject(i);
            rep.Params.add(new StorageParam(
                    param.getString("name"),
                    param.isNull("type") ? null : param.getString("type"),
                    param.isNull("value") ? null : param.getString("value"),
                    param.isNull("logging_id") ? null : param.getString("logging_id"),
                    param.optBoolean("overridden"),
                    param.optLong("server_eval_timestamp", -1L),
                    param.isNull("source") ? null : MobileConfigValueSource.valueOf(param.getString("source")),
                    param.isNull("mechanism") ? null : ValuePropagationMechanism.valueOf(param.getString("mechanism"))));
        }
        return rep;
    }
}
