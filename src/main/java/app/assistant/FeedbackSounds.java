/*
 * Plays the select or hover effect through AudioFeedback after checking that the context is
 * non-null; without the spatial media service, nothing plays.
 */
package app.assistant;

import android.content.Context;

public abstract class FeedbackSounds {
    public static final void playSelectSound(Context context) {
        Preconditions3.checkParameterIsNotNull(context, 0);
        AudioFeedback.playAudio(context, AudioEffect.SELECT.getAudioName());
    }

    public static final void playHoverSound(Context context) {
        Preconditions3.checkParameterIsNotNull(context, 0);
        AudioFeedback.playAudio(context, AudioEffect.HOVER.getAudioName());
    }
}
