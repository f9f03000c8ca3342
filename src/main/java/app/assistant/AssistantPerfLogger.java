package app.assistant;

import android.os.SystemClock;

import com.facebook.quicklog.QuickPerformanceLogger;

/**
 * The assistant's performance points that are not tied to one interaction: the audio sources mark
 * when the first audio after an open reached the reader. It is also the legacy service's latency
 * logger: the startup marker (50790403, ended once the assistant client is built), the
 * per-dictation latency marker (latencyLogger; currentMarker while a dictation's marker runs).
 */
public final class AssistantPerfLogger {
    private static final AssistantPerfLogger INSTANCE = new AssistantPerfLogger();

    /** When audio last started (elapsed realtime, ms), or 0 before the first start. */
    public volatile long audioStartMs;

    public final QuickPerformanceLogger qpl;
    /** The dictation latency marker; a dictation start begins it and makes it current. */
    public final InteractionMarker latencyLogger;
    /** The marker of the running dictation, or null. */
    public volatile InteractionMarker currentMarker;

    private AssistantPerfLogger() {
        this.qpl = QplProvider.logger;
        this.latencyLogger = new InteractionMarker(qpl, InteractionMarker.VOICE_LATENCY_MARKER_ID);
    }

    public static AssistantPerfLogger getInstance() {
        return INSTANCE;
    }

    /** Notes the time, and on the running dictation's marker (once per dictation) that audio started. */
    public void markAudioStart() {
        audioStartMs = SystemClock.elapsedRealtime();
        LoggerFacade.logDebugMessage("AssistantPerfLogger", "audio start at " + audioStartMs);
        InteractionMarker marker = currentMarker;
        if (marker != null && marker.loggedEvents.add(VoiceEventType.AUDIO_STARTED)) {
            qpl.markerPoint(marker.markerId(), "audio_start");
        }
    }

    /** Notes on the running dictation's marker the error it ended with. */
    public void logInteractionError(String errorType) {
        LoggerFacade.logDebugMessage("OculusAssistantInteractionLatencyLogger", "logInteractionError " + errorType);
        InteractionMarker marker = currentMarker;
        if (marker != null) {
            qpl.markerAnnotate(marker.markerId(), "error_type", errorType);
        }
    }

    /** Ends the running dictation's marker as failed (action 3) and forgets it. */
    public void finish() {
        InteractionMarker marker = currentMarker;
        if (marker != null) {
            marker.end((short) 3);
        }
        currentMarker = null;
    }
}
