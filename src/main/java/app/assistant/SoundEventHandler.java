/*
 * Turns AudioEffect changes into sounds by ordinal: 0 plays select, 1 plays hover, 2 plays the
 * close effect, and any other ordinal throws.
 */
package app.assistant;

import android.content.Context;

public final class SoundEventHandler implements ChangeListener {
    public final Context context;

    public SoundEventHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onChanged(AudioEffect event) {
        Preconditions3.checkParameterIsNotNull(event, 0);
        // The branches follow the declaration order of AudioEffect's constants, so reordering that
        // enum changes which sound each event plays.
        int ordinal = event.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw Exceptions.noWhenBranchMatched();
                }
                Context context = this.context;
                Preconditions3.checkParameterIsNotNull(context, 0);
                AudioFeedback.playAudio(context, AudioEffect.CLOSE.getAudioName());
            } else {
                FeedbackSounds.playHoverSound(this.context);
            }
        } else {
            FeedbackSounds.playSelectSound(this.context);
        }
    }
}
