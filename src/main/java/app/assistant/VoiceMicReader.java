package app.assistant;

import com.lorletix.os.VoiceAssistantManager;

public final class VoiceMicReader {
    public final VoiceService owner;
    public final VoiceAssistantManager voiceAssistantManager;

    public VoiceMicReader(VoiceService owner) {
        this.owner = owner;
        this.voiceAssistantManager = new VoiceAssistantManager();
    }

    public static final VoiceAssistantManager getVoiceAssistantManager(VoiceMicReader voiceMicReader) {
        return voiceMicReader.voiceAssistantManager;
    }

    public final byte[] readMicData() {
        byte[] micData = this.voiceAssistantManager.getMicData();
        // An empty buffer is reported as null, so callers test only for null to detect no data.
        return micData == null || micData.length == 0 ? null : micData;
    }

    /** Pauses the native wake word's recognition (while a dictation has the microphone). */
    public final void pause() {
        this.voiceAssistantManager.pauseWakeWordRecognition();
    }

    /** Resumes the native wake word's recognition after a pause. */
    public final void resume() {
        this.voiceAssistantManager.resumeWakeWordRecognition();
    }

    /** Restarts the native wake word's listening. */
    public final void restart() {
        this.voiceAssistantManager.resetWakeWordRecognition();
    }
}
