package app.assistant;

import android.content.Context;

/**
 * Pairs a context with the callback; both are stored as given and neither is null-checked.
 */
public final class VoiceProcessingContext {
    public final VoiceProcessingUserIdProvider callback;
    public final Context context;

    /** Gives the signed-in user's id for voice processing; null while nobody is signed in. */
    public interface VoiceProcessingUserIdProvider {
        String getUserId();
    }

    public VoiceProcessingContext(Context context, VoiceProcessingUserIdProvider callback) {
        this.context = context;
        this.callback = callback;
    }
}
