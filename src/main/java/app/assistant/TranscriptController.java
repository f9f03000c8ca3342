package app.assistant;

import com.lorletix.assistant.config.AssistantDeviceSettings;

/** Applies the user's choice of what is kept of their voice interactions to the device settings. */
public class TranscriptController {
    public final AssistantDeviceSettings settings;

    public TranscriptController(AssistantDeviceSettings settings) {
        this.settings = settings;
    }

    /**
     * Stores the choice: recordings are kept only for {@link TranscriptMode#ENABLE}, transcripts
     * for ENABLE and {@link TranscriptMode#TRANSCRIPTS_ONLY}.
     */
    public void setMode(TranscriptMode mode) {
        LoggerFacade.logDebugMessage("TranscriptController", "setMode " + mode);
        settings.setVoiceRecordingStorageEnabled(mode == TranscriptMode.ENABLE);
        settings.setVoiceTranscriptStorageEnabled(mode != TranscriptMode.DISABLE);
    }
}
