package app.assistant;

import android.media.MediaPlayer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The activity log's playback of a recorded interaction: one MediaPlayer (created by
 * MultiStepCoroutine body 39, paused by 41, stopped by 37/40, reset on completion by 38), whether
 * it is playing, and the result of the play request being served.
 */
public final class ActivityLogActions {
    public MediaPlayer mediaPlayer;
    /** The listener waiting for the playback to complete, if any. */
    public Object completionListener;
    /** The result of the current play request; null when none. */
    public final MutableStateFlow resultHolder = StateFlowKt.MutableStateFlow(null);
    /** Whether the player is playing. */
    public final MutableStateFlow playingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** Publishes whether the player is playing. */
    public static void applyPlayState(ActivityLogActions actions, boolean playing) {
        actions.playingState.setValue(playing);
    }
}
