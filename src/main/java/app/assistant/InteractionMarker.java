package app.assistant;

import com.facebook.quicklog.QuickPerformanceLogger;

import java.util.EnumSet;
import java.util.Set;

/**
 * One latency marker of voice interactions (a dictation): the events already logged on it in the
 * running interaction, and whether the next start is the first since the process started (a
 * "cold" start when it comes soon enough).
 */
public final class InteractionMarker {
    /** The assistant interaction marker, which dictations log their latency on. */
    public static final int VOICE_LATENCY_MARKER_ID = 50790401;

    public final QuickPerformanceLogger qpl;
    private final int markerId;
    public final Set<VoiceEventType> loggedEvents = EnumSet.noneOf(VoiceEventType.class);
    public boolean firstStart = true;

    public InteractionMarker(QuickPerformanceLogger qpl, int markerId) {
        this.qpl = qpl;
        this.markerId = markerId;
    }

    public int markerId() {
        return markerId;
    }

    /** Ends the marker with actionId (2: success) and clears the logged events. */
    public void endMarker(short actionId) {
        Logger2.logDebugFormat2(markerId, actionId, "OculusAssistantAbstractVoiceLatencyLogger", "endMarker %d %d");
        qpl.markerEnd(markerId, actionId);
        loggedEvents.clear();
    }

    /** The same as endMarker. */
    public void end(short actionId) {
        endMarker(actionId);
    }
}
