package com.lorletix.assistant.metaai.audio;

import app.assistant.AppScope;
import app.assistant.ContextKeys;
import app.assistant.CoroutineLauncher;
import app.assistant.Logger2;

import com.lorletix.os.VoiceAssistantManager;

import kotlinx.coroutines.CoroutineScope;

/**
 * The assistant's side of the OS wake word (the voice-assistant service): after an interaction it
 * re-arms recognition, on the app's coroutine scope so the caller does not wait for the service.
 */
public final class WakeWordServiceManager {
    private final VoiceAssistantManager wakeWordService;

    public WakeWordServiceManager() {
        this(new VoiceAssistantManager());
    }

    public WakeWordServiceManager(VoiceAssistantManager wakeWordService) {
        this.wakeWordService = wakeWordService;
    }

    public static VoiceAssistantManager getWakeWordService(WakeWordServiceManager manager) {
        return manager.wakeWordService;
    }

    /**
     * Logs that a reset starts; this manager keeps no recognition state of its own, and
     * resetWakeWordRecognition re-arms the service.
     */
    public void resetRecognition() {
        Logger2.logDebugMessage("WakeWordServiceManager", "resetRecognition");
    }

    /** Re-arms wake-word recognition in the background. */
    public void resetWakeWordRecognition() {
        CoroutineScope scope = (CoroutineScope) AppScope.getOrCreate(ContextKeys.COROUTINE_SCOPE);
        CoroutineLauncher.launch(new WakeWordServiceManager$resetWakeWordRecognition$1(this, null), scope);
    }
}
