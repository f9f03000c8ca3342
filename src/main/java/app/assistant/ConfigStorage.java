package app.assistant;

import android.util.Log;

import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client's params in memory, one map per type (param name to ConfigValue), each guarded by its
 * own lock. The stores pair each map with its lock; the device stores hold the values last read
 * from the device's storage cache by the getDevice* reads.
 */
public final class ConfigStorage {
    /** Stored in place of a value: the param is to take its type's default. */
    public static final String SCHEMA_DEFAULT_MARKER = "__USE__SCHEMA__DEFAULT__";

    public final Object booleanLock = new Object();
    public final Object doubleLock = new Object();
    public final Object longLock = new Object();
    public final Object stringLock = new Object();
    public final Map<String, ConfigValue> booleanParams = new HashMap<>();
    public final Map<String, ConfigValue> doubleParams = new HashMap<>();
    public final Map<String, ConfigValue> longParams = new HashMap<>();
    public final Map<String, ConfigValue> stringParams = new HashMap<>();
    public final LockedTable booleanStore = new LockedTable(booleanLock, booleanParams);
    public final LockedTable doubleStore = new LockedTable(doubleLock, doubleParams);
    public final LockedTable longStore = new LockedTable(longLock, longParams);
    public final LockedTable stringStore = new LockedTable(stringLock, stringParams);
    /** Write fetched values into the stores above, one writer per type. */
    public final ParamWriter booleanWriter = new ParamWriter("boolean");
    public final ParamWriter doubleWriter = new ParamWriter("double");
    public final ParamWriter longWriter = new ParamWriter("long");
    public final ParamWriter stringWriter = new ParamWriter("string");
    public final LockedTable booleanDeviceStore = new LockedTable(new Object(), new HashMap<>());
    public final LockedTable doubleDeviceStore = new LockedTable(new Object(), new HashMap<>());
    public final LockedTable longDeviceStore = new LockedTable(new Object(), new HashMap<>());
    public final LockedTable stringDeviceStore = new LockedTable(new Object(), new HashMap<>());
    /** The params map version of the values held, as the storage cache recorded it. */
    public volatile String paramsMapVersion;

    /**
     * Takes every param of the representation into the map of its type: the type the
     * representation names, else the type of a param of that name already held, else the type its
     * text reads as. A value that does not parse as its type is left out.
     */
    public void load(StorageInternalRepresentation rep, ParamGroup specs) {
        paramsMapVersion = rep.ParamsMapVersion;
        for (StorageParam param : rep.Params) {
            if (param == null || param.mName == null) {
                continue;
            }
            String type = param.mType != null ? param.mType : typeHeld(param.mName);
            if (type == null) {
                type = typeOf(param.mValue);
            }
            LockedTable store = storeFor(type);
            ConfigParamSpec spec = specFor(specs, type);
            if (store == null || spec == null) {
                Log.w("ConfigStorage", "Unknown type " + type + " of param " + param.mName);
                continue;
            }
            Object value;
            try {
                value = param.mValue == null || SCHEMA_DEFAULT_MARKER.equals(param.mValue)
                        ? spec.defaultValue : spec.transform.apply(param.mValue);
            } catch (RuntimeException e) {
                Log.w("ConfigStorage", "Value of param " + param.mName + " is not a " + type, e);
                continue;
            }
            ConfigParamInfo info = new ConfigParamInfo(value, param.mLoggingId, param.mServerEvalTimestamp,
                    param.mMobileConfigValueSource, param.mValuePropagationMechanism);
            synchronized (store.lock) {
                ConfigValue held = (ConfigValue) store.table.get(param.mName);
                if (held == null) {
                    store.table.put(param.mName, new ConfigValue(param.mName, type, info, param.mIsOverridden));
                } else {
                    held.overridden = param.mIsOverridden;
                    held.update(info);
                }
            }
        }
    }

    /** The store of a type name ("boolean", "long", "double", "string"), or null. */
    public LockedTable storeFor(String type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case "boolean":
                return booleanStore;
            case "long":
                return longStore;
            case "double":
                return doubleStore;
            case "string":
                return stringStore;
            default:
                return null;
        }
    }

    /** The spec of a type name in the order of ParamGroup: boolean, long, double, string. */
    public static ConfigParamSpec specFor(ParamGroup specs, String type) {
        switch (type) {
            case "boolean":
                return specs.first;
            case "long":
                return specs.second;
            case "double":
                return specs.third;
            case "string":
                return specs.fourth;
            default:
                return null;
        }
    }

    private String typeHeld(String name) {
        for (String type : new String[] {"boolean", "long", "double", "string"}) {
            if (storeFor(type).get(name) != null) {
                return type;
            }
        }
        return null;
    }

    /** The type a param's text reads as, for params whose sender gave no type. */
    public static String typeOf(String text) {
        if (text == null) {
            return "string";
        }
        if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
            return "boolean";
        }
        try {
            Long.parseLong(text);
            return "long";
        } catch (NumberFormatException e) {
            // not a whole number
        }
        try {
            Double.parseDouble(text);
            return "double";
        } catch (NumberFormatException e) {
            return "string";
        }
    }

    /** Copies name to session value of every param of the map into out, under the map's lock. */
    public static void copyValues(Object lock, Map map, Map out) {
        synchronized (lock) {
            for (Object entry : map.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                out.put(e.getKey(), ((ConfigValue) e.getValue()).value);
            }
        }
    }

    /**
     * Appends one record per param of the map that was read in this session: its name, type,
     * session value, source and number of reads. The caller holds the map's lock.
     */
    public static void appendAccessLog(Map map, JSONArray out) throws JSONException {
        Iterator iterator = map.values().iterator();
        while (iterator.hasNext()) {
            ConfigValue param = (ConfigValue) iterator.next();
            if (!param.wasQueried) {
                continue;
            }
            JSONObject record = new JSONObject();
            record.put("name", param.name);
            record.put("type", param.type);
            record.put("value", param.value);
            record.put("source", String.valueOf(param.payload.source));
            record.put("access_count", param.accessCount);
            out.put(record);
        }
    }
}
