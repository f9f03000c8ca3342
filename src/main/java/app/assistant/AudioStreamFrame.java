package app.assistant;

import com.lorletix.assistant.metaai.audio.AudioStreamPlayer;

import kotlin.coroutines.Continuation;

/**
 * The ContinuationWithState frame of AudioStreamPlayer.awaitFinished (kind 16; the player it
 * keeps across the join is in owner).
 */
public final class AudioStreamFrame extends ContinuationWithState {

    public AudioStreamFrame(AudioStreamPlayer player, Continuation completion, int kind) {
        super(player, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        if (kind != 16) {
            throw new IllegalStateException("No player suspend function for frame kind " + kind);
        }
        return ((AudioStreamPlayer) receiver).awaitFinished(this);
    }
}
