package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

/**
 * The activity log's item actions: feedback on an interaction (sent with resultIntent, when there
 * is one) and playback of its recording through one MediaPlayer (created by MultiStepCoroutine
 * body 39, paused by 41, stopped by 37/40, reset on completion by 38), whether it is playing, and
 * the result of the play request being served.
 */
public final class ActivityLogActions {
    public final Context context;
    /** Sent with the feedback data after a thumbs up or down; null when nobody asked for it. */
    public Intent resultIntent;
    public MediaPlayer mediaPlayer;
    /** The listener waiting for the playback to complete, if any. */
    public Object completionListener;
    /** The result of the current play request; null when none. */
    public final MutableState2 resultHolder = new MutableState2(null);
    /** Whether the player is playing. */
    public final MutableState2 playingState = new MutableState2(Boolean.FALSE);

    public ActivityLogActions(Context context) {
        this.context = context;
    }

    /** Publishes whether the player is playing. */
    public static void applyPlayState(ActivityLogActions actions, boolean playing) {
        actions.playingState.setValue(playing);
    }
}
