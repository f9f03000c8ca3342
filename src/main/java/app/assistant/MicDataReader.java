/*
 * Reads microphone data from the VoiceAssistantManager supplied by a provider created with
 * voiceAssistantManagerKey.
 */
package app.assistant;

import com.lorletix.os.VoiceAssistantManager;

public final class MicDataReader {
    public final ScopedProvider voiceAssistantManagerProvider = LazyValueFactory.createLazy(ContextKeys.voiceAssistantManagerKey);

    public static final VoiceAssistantManager getVoiceAssistantManager(MicDataReader reader) {
        return (VoiceAssistantManager) ScopedProvider.getValue(reader.voiceAssistantManagerProvider);
    }

    public final byte[] getMicData2() {
        byte[] micData = ((VoiceAssistantManager) ScopedProvider.getValue(this.voiceAssistantManagerProvider)).getMicData();
        // A null result becomes an empty array, so callers always get a non-null array.
        return micData == null ? new byte[0] : micData;
    }
}
