package app.assistant;

import android.content.Context;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device-config client's problem reports and telemetry, with the sample rate of each kind of
 * event. Problems are logged and sent as telemetry events.
 */
public final class ConfigDiagnostics {
    public static final String TAG = "DeviceConfigClient";

    public static final float sampleRate = 1.0f;
    public static final float cacheSizeRate = 0.01f;
    public static final float needleCheckErrorRate = 1.0f;
    public static final float exposureRate = 0.01f;
    public static final double durationSampleRate = 0.01;
    public static final double internalErrorSampleRate = 1.0;

    private ConfigDiagnostics() {
    }

    public static void reportException(Context context, Throwable error) {
        reportThrowable(context, error);
    }

    public static void report(Context context, Throwable error) {
        reportThrowable(context, error);
    }

    public static void reportThrowable(Context context, Throwable error) {
        Log.e(TAG, "Device config client error", error);
        TelemetryEventBuilder event = new TelemetryEventBuilder(context, TelemetryType.CLIENT_EXCEPTION, sampleRate);
        event.setMessage(String.valueOf(error));
        event.log();
    }

    public static void reportError(Context context, String message) {
        Log.e(TAG, message);
        TelemetryEventBuilder event = new TelemetryEventBuilder(context, TelemetryType.CLIENT_EXCEPTION, sampleRate);
        event.setMessage(message);
        event.log();
    }

    /** A problem with params: the message, and the params concerned when there are any. */
    public static void logIssue(Context context, String message, String params) {
        Log.w(TAG, params == null ? message : message + ": " + params);
        TelemetryEventBuilder event = new TelemetryEventBuilder(context, TelemetryType.CLIENT_ISSUE, sampleRate);
        event.setMessage(message);
        event.setDetails(params);
        event.log();
    }

    public static void logWarning(Context context, String message) {
        logIssue(context, message, null);
    }

    /** The telemetry of one service push (DC_SET_CLIENT_VALUES), sent whatever its outcome. */
    public static void reportTelemetry(
            Context context,
            String testExecutionUUID,
            String errors,
            long servicePushId,
            long startTimeMs,
            long durationMs,
            boolean wroteToStorage,
            boolean isEmergencyPush,
            boolean isInAutomation) {
        TelemetryEventBuilder event = new TelemetryEventBuilder(context, TelemetryType.SERVICE_SIDE_PUSH, sampleRate);
        event.highPriority = isEmergencyPush;
        event.setServicePushId(servicePushId);
        event.setDuration(durationMs);
        JSONObject extras = new JSONObject();
        try {
            extras.put("start_time_ms", startTimeMs);
            extras.put("wrote_to_storage", wroteToStorage);
            extras.put("is_emergency_push", isEmergencyPush);
            extras.put("is_in_automation", isInAutomation);
            extras.put("test_execution_uuid", testExecutionUUID);
            extras.put("errors", errors);
        } catch (JSONException e) {
            Log.w(TAG, "reportTelemetry: exception while constructing json", e);
        }
        event.setExtras(extras);
        event.log();
    }

    /** One change-safety test event per config: its name and, for rate configs, the rate. */
    public static void logChangeSafetyTestEvents(Context context, List<StringDoublePair> configs, boolean forceSync) {
        for (StringDoublePair config : configs) {
            TelemetryEventBuilder event = new TelemetryEventBuilder(context, TelemetryType.CHANGE_SAFETY_TEST, sampleRate);
            event.forceLog = forceSync;
            event.setParamName(config.name);
            if (config.value != null) {
                event.setParamValue(config.value.toString());
            }
            event.log();
        }
    }
}
