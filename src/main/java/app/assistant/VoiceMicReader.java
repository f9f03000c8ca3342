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
}
