package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The actions on the items of the activity log (its item-actions view model): rating a response,
 * which tells the caller through resultIntent (an Intent the log's caller gave it, or null), and
 * the playback of a recorded interaction: one MediaPlayer (created by MultiStepCoroutine body 39,
 * paused by 41, stopped by 37/40, reset on completion by 38), the item it holds, whether it is
 * playing, and the result of the play request being served. The actions' bodies are SwitchRunnable
 * 30-32 and AssistantTaskLambda 42/44; they run in the model's scope ({@link ListenerScopes}).
 */
public final class ActivityLogActions {
    public final Context context;
    public final Intent resultIntent;
    /** The item whose recording the player holds, or null. */
    public InteractionLogItem playingItem;
    public MediaPlayer mediaPlayer;
    /** The listener waiting for the playback to complete, if any. */
    public Object completionListener;
    /** The result of the current play request; null when none. */
    public final MutableStateFlow resultHolder = StateFlowKt.MutableStateFlow(null);
    /** Whether the player is playing. */
    public final MutableState2 playingState = new MutableState2(Boolean.FALSE);

    public ActivityLogActions(Context context, Intent resultIntent) {
        this.context = context;
        this.resultIntent = resultIntent;
    }

    /** Publishes whether the player is playing. */
    public static void applyPlayState(ActivityLogActions actions, boolean playing) {
        actions.playingState.setValue(playing);
    }
}
