package app.assistant;

import com.facebook.quicklog.QuickPerformanceLogger;

/**
 * The assistant service's latency logger: the startup marker (50790403, ended once the assistant
 * client is built), the per-dictation latency marker (latencyLogger; currentMarker while a
 * dictation's marker runs) and the point where microphone audio first arrives.
 */
public final class AssistantPerfLogger {
    public static final int STARTUP_MARKER_ID = 50790403;

    private static volatile AssistantPerfLogger instance;

    public final QuickPerformanceLogger qpl;
    /** The dictation latency marker; a dictation start begins it and makes it current. */
    public final InteractionMarker latencyLogger;
    /** The marker of the running dictation, or null. */
    public InteractionMarker currentMarker;

    public AssistantPerfLogger(QuickPerformanceLogger qpl) {
        this.qpl = qpl;
        this.latencyLogger = new InteractionMarker(qpl, InteractionMarker.VOICE_LATENCY_MARKER_ID);
    }

    /** The process's logger, on the app's performance logger; made on first use. */
    public static AssistantPerfLogger getInstance() {
        AssistantPerfLogger logger = instance;
        if (logger == null) {
            synchronized (AssistantPerfLogger.class) {
                logger = instance;
                if (logger == null) {
                    logger = new AssistantPerfLogger(QplProvider.logger);
                    instance = logger;
                }
            }
        }
        return logger;
    }

    /** Marks on the running dictation's marker that microphone audio has started to arrive. */
    public void markAudioStart() {
        InteractionMarker marker = currentMarker;
        if (marker != null && marker.loggedEvents.add(VoiceEventType.AUDIO_STARTED)) {
            qpl.markerPoint(marker.markerId(), "audio_start");
        }
    }

    /** Notes on the running dictation's marker the error it ended with. */
    public void logInteractionError(String errorType) {
        Logger2.logDebugMessage("OculusAssistantInteractionLatencyLogger", "logInteractionError " + errorType);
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
