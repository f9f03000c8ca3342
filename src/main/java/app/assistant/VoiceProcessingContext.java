package app.assistant;

import android.content.Context;

import com.lorletix.assistant.service.AssistantService$createAssistantForVoiceProcessing$1$1$2;

/**
 * Pairs a context with the callback; both are stored as given and neither is null-checked.
 */
public final class VoiceProcessingContext {
    public final AssistantService$createAssistantForVoiceProcessing$1$1$2 callback;
    public final Context context;

    public VoiceProcessingContext(Context context, AssistantService$createAssistantForVoiceProcessing$1$1$2 callback) {
        this.context = context;
        this.callback = callback;
    }
}
