/* Stand-in for the native assistant voice client (com.meta.air.integrations.metaaivoice.MetaAIVoiceClient over libair_metaaivoice_jni, which cannot load here): the project's Java side stays in src/main/java, out of the build. */
package com.meta.air.integrations.metaaivoice;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meta.air.audio.AudioInput;
import com.meta.air.audio.AudioPlayer;
import com.meta.air.integrations.metaaivoice.qpl.MetaAIVoiceQPLLoggerProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The voice client without its native side and without a server: each call is recorded (calls())
 * and logged under the tag MetaAIVoiceClient. When an interaction starts, its listener is handed
 * the responses given to the host: the JSON array in the file named by the system property
 * {@link #RESPONSES_PROPERTY} (the launcher's --responses option), one listener call per element,
 * in order, posted to the main looper:
 * <pre>
 * {"transcription": TEXT, "final": BOOL}
 * {"response": TEXT, "mimeType": TYPE, "acceptsFollowUps": BOOL}
 * {"keyword": TEXT, "partial": BOOL}
 * {"completed": STATUS}
 * </pre>
 * Without the property nothing is handed back, as a server that does not answer.
 */
public final class MetaAIVoiceClient {
    public static final String RESPONSES_PROPERTY = "metaai.voice.responses";
    private static final String TAG = "MetaAIVoiceClient";
    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    private final MetaAIVoiceListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean shutDown;

    public MetaAIVoiceClient(
            String clientId,
            String clientVersion,
            ScheduledExecutorService scheduledExecutor,
            AudioInput audioInput,
            AudioPlayer audioPlayer,
            MetaAIVoiceListener metaAIVoiceListener,
            MetaAIVoiceLocationProvider aiLocationProvider,
            MetaAIVoiceQPLLoggerProvider metaAIVoiceQPLLoggerProvider) {
        if (clientId == null || clientVersion == null || scheduledExecutor == null || audioInput == null
                || audioPlayer == null || metaAIVoiceListener == null) {
            throw new NullPointerException("MetaAIVoiceClient: a required argument is null");
        }
        this.listener = metaAIVoiceListener;
        record("init clientId=" + clientId + " clientVersion=" + clientVersion);
    }

    /** The calls made on every client so far, in order. */
    public static List<String> calls() {
        return new ArrayList<>(CALLS);
    }

    public static void clearCalls() {
        CALLS.clear();
    }

    private static void record(String call) {
        CALLS.add(call);
        Log.i(TAG, call);
    }

    public void startInteraction(String localVoiceInteractionId, int mode) {
        checkOpen();
        record("startInteraction id=" + localVoiceInteractionId + " mode=" + mode);
        for (JSONObject response : responses()) {
            handler.post(() -> deliver(localVoiceInteractionId, response));
        }
    }

    public void stopInteraction() {
        checkOpen();
        record("stopInteraction");
    }

    public void onNetworkStatusChanged(int networkStatus) {
        checkOpen();
        record("onNetworkStatusChanged " + networkStatus);
    }

    public void shutdown() {
        record("shutdown");
        shutDown = true;
    }

    private void checkOpen() {
        if (shutDown) {
            throw new IllegalStateException("MetaAIVoiceClient is shut down");
        }
    }

    private static List<JSONObject> responses() {
        String path = System.getProperty(RESPONSES_PROPERTY);
        List<JSONObject> result = new ArrayList<>();
        if (path == null || path.isEmpty()) {
            return result;
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                result.add(array.getJSONObject(i));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Cannot read the responses in " + path, e);
        }
        return result;
    }

    private void deliver(String interactionId, JSONObject response) {
        if (shutDown) {
            return;
        }
        if (response.has("transcription")) {
            listener.onTranscription(interactionId, response.optString("transcription"), response.optBoolean("final", true));
        } else if (response.has("response")) {
            Object value = response.opt("response");
            // An action can be given as a JSON object; the listener gets its text.
            String text = value instanceof JSONObject ? value.toString() : response.optString("response");
            String mimeType = response.optString("mimeType", value instanceof JSONObject ? "application/json" : "text/plain");
            listener.onResponse(interactionId, text, mimeType, response.optBoolean("acceptsFollowUps", false));
        } else if (response.has("keyword")) {
            listener.onKeywordResponse(interactionId, response.optBoolean("partial", false), response.optString("keyword"));
        } else if (response.has("completed")) {
            listener.onInteractionCompleted(interactionId, response.optInt("completed", 0));
        } else {
            Log.w(TAG, "Unknown response " + response);
        }
    }
}
