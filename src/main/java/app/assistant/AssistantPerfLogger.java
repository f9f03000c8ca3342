package app.assistant;

import android.os.SystemClock;

/**
 * The assistant's performance points that are not tied to one interaction: the audio sources mark
 * when the first audio after an open reached the reader.
 */
public final class AssistantPerfLogger {
    private static final AssistantPerfLogger INSTANCE = new AssistantPerfLogger();

    /** When audio last started (elapsed realtime, ms), or 0 before the first start. */
    public volatile long audioStartMs;

    public static AssistantPerfLogger getInstance() {
        return INSTANCE;
    }

    public void markAudioStart() {
        audioStartMs = SystemClock.elapsedRealtime();
        LoggerFacade.logDebugMessage("AssistantPerfLogger", "audio start at " + audioStartMs);
    }
}
