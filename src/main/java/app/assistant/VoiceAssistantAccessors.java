/*
 * Returns a VoiceAssistantManager built by VoiceAssistantManagerFactory on each call, with no
 * caching here.
 */
package app.assistant;

import com.lorletix.os.VoiceAssistantManager;

public abstract class VoiceAssistantAccessors {
    public static final VoiceAssistantManager getVoiceAssistantManager() {
        return VoiceAssistantManagerFactory.createVoiceAssistantManager();
    }
}
