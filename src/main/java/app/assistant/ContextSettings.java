package app.assistant;

import android.content.Context;

/**
 * The capture settings a recording starts with: enabled is the user's "include audio in
 * recordings" setting, read from the device settings when this is made.
 */
public final class ContextSettings {
    public final Context context;
    public final boolean enabled;

    public ContextSettings(Context context) {
        this.context = context;
        this.enabled = ActionContextBuilder.getDefault().getValue(AssistantFeature.VIDEO_CAPTURE_DEFAULT_INCLUDE_MIC_AUDIO.getId());
    }
}
