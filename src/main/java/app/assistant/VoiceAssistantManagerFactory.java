/*
 * Returns a new VoiceAssistantManager on every call; no instance is cached or shared.
 */
package app.assistant;

import com.lorletix.os.VoiceAssistantManager;

public abstract class VoiceAssistantManagerFactory {
    public static final VoiceAssistantManager createVoiceAssistantManager() {
        return new VoiceAssistantManager();
    }
}
