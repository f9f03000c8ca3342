package app.assistant;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One device-config telemetry event. Whether it is sampled is decided once, from the rate, when
 * it is built (isSampled, enabled and shouldLog say the same); callers fill it only when sampled
 * and then log it. A logged event is written as one JSON line to the log under the tag
 * "DeviceConfigTelemetry". forceLog and highPriority travel with the event.
 */
public final class TelemetryEventBuilder {
    public static final String TAG = "DeviceConfigTelemetry";

    public final Context context;
    public final TelemetryType type;
    public final boolean isSampled;
    public final boolean enabled;
    public final boolean shouldLog;
    public boolean forceLog;
    public boolean highPriority;
    private final JSONObject fields = new JSONObject();
    private long startedAt = -1;

    public TelemetryEventBuilder(Context context, TelemetryType type, float sampleRate) {
        this.context = context;
        this.type = type;
        this.isSampled = sampleRate >= 1.0f || ThreadLocalRandom.current().nextFloat() < sampleRate;
        this.enabled = isSampled;
        this.shouldLog = isSampled;
    }

    public static TelemetryEventBuilder create(Context context, TelemetryType type, float sampleRate) {
        return new TelemetryEventBuilder(context, type, sampleRate);
    }

    private TelemetryEventBuilder put(String key, Object value) {
        try {
            fields.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            Log.w(TAG, "Cannot add " + key + " to a " + type + " event", e);
        }
        return this;
    }

    public void addExtras(JSONObject extras) {
        put("extras", extras);
    }

    public void putExtras(JSONObject extras) {
        put("extras", extras);
    }

    public void setExtras(JSONObject extras) {
        put("extras", extras);
    }

    public void setParamName(String name) {
        put("param_name", name);
    }

    public void setParamValue(String value) {
        put("param_value", value);
    }

    public void setLoggingId(String loggingId) {
        put("logging_id", loggingId);
    }

    public void setIsSessionless(boolean sessionless) {
        put("is_sessionless", sessionless);
    }

    public void setServerEvalTimestamp(long timestamp) {
        put("server_eval_timestamp", timestamp);
    }

    public void setServicePushId(long pushId) {
        put("service_push_id", pushId);
    }

    public void setDetails(String details) {
        put("details", details);
    }

    public void setMessage(String message) {
        put("message", message);
    }

    public void setExposures(String exposures) {
        put("exposures", exposures);
    }

    public void setKey(String key) {
        put("key", key);
    }

    public void setValue(String value) {
        put("value", value);
    }

    public void setName(String name) {
        put("name", name);
    }

    public void setValid(boolean valid) {
        put("valid", valid);
    }

    public void setSourceName(String source) {
        put("source", source);
    }

    public void setDuration(long durationMs) {
        put("duration_ms", durationMs);
    }

    /** Starts timing the event; finish() records the time since then. */
    public void startEvent() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void finish() {
        if (startedAt >= 0) {
            setDuration(SystemClock.elapsedRealtime() - startedAt);
        }
    }

    /** Writes the event, when sampled. */
    public void log() {
        if (!isSampled) {
            return;
        }
        put("event", type.name());
        put("force_log", forceLog);
        put("high_priority", highPriority);
        Log.i(TAG, fields.toString());
    }

    public void send() {
        log();
    }

    public void submit() {
        log();
    }
}
