package app.assistant;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.MDCGetPolicy;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Client of the device config (MobileConfig-style parameters named "config:param"). It starts
 * from the device's storage cache (version 2, else version 1) and keeps each param's value fixed
 * for the session: a typed read returns the param's session value and marks it read, or the type's
 * default (false, 0, 0.0, "") when the client has no value of that type for it. While a client is
 * open it counts in numActiveUsersInClientsMap, which the push receiver reads to hold back
 * ordinary pushes.
 */
public class DeviceConfigClient {
    /** Number of open clients in this process. */
    public static final AtomicInteger numActiveUsersInClientsMap = new AtomicInteger();

    public final Context context;
    /** Runs the client's fetch and cache-write work. */
    public final Executor executor;
    /** Parameters sent with each query to the config service. */
    public final Map<String, String> configMap = new ConcurrentHashMap<>();
    /** Options sent with each provider query. */
    public final Map<String, String> options = new ConcurrentHashMap<>();
    /** Set once the first full fetch has filled the cache. */
    public final AtomicBoolean fullCacheUpdated = new AtomicBoolean();
    public final CompletableFuture<Boolean> fullCacheUpdateFuture = new CompletableFuture<>();
    /** Set once the first full update has been written to storage. */
    public final AtomicBoolean fullUpdateFlag = new AtomicBoolean();
    public final CompletableFuture<Boolean> fullUpdateFuture = new CompletableFuture<>();
    /** The params held in memory. */
    public final ConfigStorage storage = new ConfigStorage();
    public final Function<String, Object> booleanParser = Boolean::valueOf;
    public final Function<String, Object> longParser = Long::valueOf;
    public final Function<String, Object> doubleParser = Double::valueOf;
    public final Function<String, Object> stringParser = text -> text;
    /** The specs of the four param types, in the order boolean, long, double, string. */
    public final ParamGroup paramTypes = new ParamGroup(
            spec(Boolean.FALSE, booleanParser), spec(0L, longParser), spec(0.0, doubleParser), spec("", stringParser));
    /** Where fetched params are written: the params map and this client's storage. */
    public final ParamsStorage paramsStorage;
    /** Runs the client's workers (the params fetcher, the storage cache writer) after their delays. */
    public final TaskScheduler scheduler;
    /** Writes the debug exports of the debug receiver. */
    public final DeviceConfigDebugExporter exporter;
    private final AtomicBoolean open = new AtomicBoolean(true);
    private final ScheduledExecutorService schedulerExecutor;
    private volatile boolean ownsExecutor;

    public DeviceConfigClient(Context context) {
        this(context, Executors.newSingleThreadExecutor());
        ownsExecutor = true;
    }

    public DeviceConfigClient(Context context, Executor executor) {
        this.context = context;
        this.configQuery = new ConfigQuery(context, null);
        this.executor = executor;
        this.exporter = new DeviceConfigDebugExporter(context, storage);
        this.paramsStorage = new ParamsStorage(context, storage);
        this.schedulerExecutor = Executors.newSingleThreadScheduledExecutor();
        this.scheduler = new TaskScheduler(schedulerExecutor, new StorageCacheWriter(this));
        if (context != null) {
            storage.load(readStorageCache(context), paramTypes);
        }
        numActiveUsersInClientsMap.incrementAndGet();
    }

    private static ConfigParamSpec spec(Object defaultValue, Function<String, Object> parser) {
        return new ConfigParamSpec(ActionState.USE_DEFAULT, ActionState.USE_VALUE, ActionState.USE_VALUE,
                ActionState.USE_DEFAULT, defaultValue, null, parser, 0);
    }

    /** The device's storage cache: version 2, or version 1 when version 2 has no params map version. */
    public static StorageInternalRepresentation readStorageCache(Context context) {
        StorageInternalRepresentation rep = StorageCacheV2.read(context);
        if (rep == null || rep.ParamsMapVersion == null) {
            rep = StorageCacheV1.read(context);
        }
        return rep;
    }

    /** Whether this client is open (not yet released). */
    public boolean isEnabled() {
        return open.get();
    }

    /** A gate parameter: true only when its value is true. */
    public boolean isEnabled(String param) {
        return getBoolean(param);
    }

    public boolean getBoolean(String param) {
        return (Boolean) read(storage.booleanStore, paramTypes.first, param);
    }

    public boolean getBooleanConfig(String param) {
        return getBoolean(param);
    }

    public long getLong(String param) {
        return (Long) read(storage.longStore, paramTypes.second, param);
    }

    /** A parameter of the client's own behaviour (batch sizes, delays); the same store as getLong. */
    public long getLongParam(String param) {
        return getLong(param);
    }

    public double getDouble(String param) {
        return (Double) read(storage.doubleStore, paramTypes.third, param);
    }

    public String getString(String param) {
        return (String) read(storage.stringStore, paramTypes.fourth, param);
    }

    /** The session value of a param, marked as read; the type default when there is none. */
    private Object read(LockedTable store, ConfigParamSpec spec, String param) {
        if (param == null || !isEnabled()) {
            return spec.defaultValue;
        }
        synchronized (store.lock) {
            ConfigValue value = (ConfigValue) store.table.get(param);
            return value == null ? spec.defaultValue : value.query();
        }
    }

    /**
     * The value the device's storage cache holds for a param now (this reads the disk), kept in the
     * device store; when the cache has none, the session value, else the type default.
     */
    public static Object getDeviceValue(
            DeviceConfigClient client, LockedTable store, LockedTable deviceStore, ConfigParamSpec spec, String param) {
        StorageInternalRepresentation rep = readStorageCache(client.context);
        for (StorageParam stored : rep.Params) {
            if (param.equals(stored.mName)) {
                try {
                    Object value = ConfigStorage.SCHEMA_DEFAULT_MARKER.equals(stored.mValue) || stored.mValue == null
                            ? spec.defaultValue : spec.transform.apply(stored.mValue);
                    ConfigParamInfo info = new ConfigParamInfo(value, stored.mLoggingId, stored.mServerEvalTimestamp,
                            stored.mMobileConfigValueSource, stored.mValuePropagationMechanism);
                    synchronized (deviceStore.lock) {
                        deviceStore.table.put(param, new ConfigValue(param, stored.mType, info, stored.mIsOverridden));
                    }
                    return value;
                } catch (RuntimeException e) {
                    Log.w("DeviceConfigClient", "Stored value of " + param + " does not parse", e);
                }
            }
        }
        ConfigValue session = store.get(param);
        return session != null ? session.value : spec.defaultValue;
    }

    /**
     * A flag as the client holds it, without marking it read: the session value from primary, else
     * the value last read from the device (secondary), else defaultValue (the spec's default when
     * null). A closed client gives the default when the spec says so for disabled clients.
     */
    public static ConfigValue lookupFlag(
            DeviceConfigClient client, LockedTable primary, LockedTable secondary, ConfigParamSpec spec,
            String param, Object defaultValue) {
        ConfigValue value = client.isEnabled() || spec.disabledState == ActionState.USE_VALUE ? primary.get(param) : null;
        if (value == null && client.isEnabled()) {
            value = secondary.get(param);
        }
        if (value == null) {
            Object fallback = defaultValue != null ? defaultValue : spec.defaultValue;
            value = new ConfigValue(param, null, new ConfigParamInfo(fallback, null, -1L,
                    MobileConfigValueSource.DEFAULT__NO_CACHED_VALUE, null), false);
        }
        return value;
    }

    /**
     * A read under a get policy: the value the config service gives for param, parsed, within the
     * policy's timeout; the session value (else the spec's default) when the service is not there,
     * gives none or is too slow.
     */
    public static CompletableFuture<Object> getPolicyValue(
            DeviceConfigClient client, MDCGetPolicy policy, LockedTable store, ConfigParamSpec spec,
            String param, Function<String, Object> parser) {
        ConfigValue session = store.get(param);
        Object local = session != null ? session.value : spec.defaultValue;
        ConfigQuery query = client.configQuery;
        if (query.contentUri == null) {
            return CompletableFuture.completedFuture(local);
        }
        CompletableFuture<Object> future = CompletableFuture.supplyAsync(() -> {
            try (Cursor cursor = ConfigQuery.execute(null, query, param, String.valueOf(local), null, client.options)) {
                // Column 2 holds the value, as in the fetcher's rows.
                if (cursor != null && cursor.moveToFirst() && cursor.getString(2) != null) {
                    return parser.apply(cursor.getString(2));
                }
            } catch (RuntimeException e) {
                query.logFailure(e, "getPolicyValue");
            }
            return local;
        }, client.executor);
        if (policy.mTimeoutInMs != null) {
            future = future.completeOnTimeout(local, policy.mTimeoutInMs, TimeUnit.MILLISECONDS);
        }
        return future;
    }

    /** Closes the client; it no longer counts as an active user. A second release does nothing. */
    public void release() {
        if (open.compareAndSet(true, false)) {
            numActiveUsersInClientsMap.decrementAndGet();
            schedulerExecutor.shutdown();
            if (ownsExecutor) {
                ((ExecutorService) executor).shutdown();
            }
        }
    }

    /** The queries of the OS config service; this device has no such service, so reads keep their local value. */
    public final ConfigQuery configQuery;
}
