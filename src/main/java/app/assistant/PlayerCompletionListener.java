package app.assistant;

import android.media.MediaPlayer;

import kotlin.Unit;

/**
 * Completion listener of the activity log's player (kind 0): when a recording finishes, the
 * playback is cleared and marked stopped (MultiStepCoroutine body 43) and the player is reset
 * for the next one (body 38). Neither body suspends.
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object owner;
    public final int kind;

    public PlayerCompletionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        MultiStepCoroutine.createInstance(owner, null, 43).invokeSuspend(Unit.INSTANCE);
        MultiStepCoroutine.createInstance(owner, null, 38).invokeSuspend(Unit.INSTANCE);
    }
}
