package app.assistant;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Client of the device config (MobileConfig-style parameters named "config:param"). Typed reads
 * return the parameter's current value from the client's cache, or the type's default (false, 0,
 * 0.0, "") when the cache has no value for it. While a client is open it counts in
 * numActiveUsersInClientsMap, which the push receiver reads to hold back ordinary pushes.
 */
public class DeviceConfigClient {
    /** Number of open clients in this process. */
    public static final AtomicInteger numActiveUsersInClientsMap = new AtomicInteger();

    public final Context context;
    /** Runs the client's fetch and cache-write work. */
    public final Executor executor;
    /** Current parameter values, by full parameter name. */
    public final Map<String, Object> configMap = new ConcurrentHashMap<>();
    /** Options sent with each provider query. */
    public final Map<String, String> options = new ConcurrentHashMap<>();
    /** Set once the first full fetch has filled the cache. */
    public final AtomicBoolean fullCacheUpdated = new AtomicBoolean();
    public final CompletableFuture<Boolean> fullCacheUpdateFuture = new CompletableFuture<>();
    /** Set once the first full update has been written to storage. */
    public final AtomicBoolean fullUpdateFlag = new AtomicBoolean();
    public final CompletableFuture<Boolean> fullUpdateFuture = new CompletableFuture<>();
    private final AtomicBoolean open = new AtomicBoolean(true);

    public DeviceConfigClient(Context context) {
        this(context, Executors.newSingleThreadExecutor());
    }

    public DeviceConfigClient(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
        numActiveUsersInClientsMap.incrementAndGet();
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
        Object value = param == null ? null : configMap.get(param);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String && Boolean.parseBoolean((String) value);
    }

    public long getLong(String param) {
        Object value = param == null ? null : configMap.get(param);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    /** A parameter of the client's own behaviour (batch sizes, delays); the same store as getLong. */
    public long getLongParam(String param) {
        return getLong(param);
    }

    public double getDouble(String param) {
        Object value = param == null ? null : configMap.get(param);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }
        return 0.0;
    }

    public String getString(String param) {
        Object value = param == null ? null : configMap.get(param);
        return value == null ? "" : value.toString();
    }

    /** Closes the client; it no longer counts as an active user. A second release does nothing. */
    public void release() {
        if (open.compareAndSet(true, false)) {
            numActiveUsersInClientsMap.decrementAndGet();
        }
    }
}
