package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The actions on the items of the activity log (its item-actions view model): rating a response,
 * which tells the caller through resultIntent (an Intent the log's caller gave it, or null), and
 * playing the recorded audio of an interaction with one media player. playingItem is the item the
 * player holds; playingState whether it plays. The bodies of the actions run as SwitchRunnable
 * 30-32, AssistantTaskLambda 42 and 44 and MultiStepCoroutine 37-43, in the model's scope
 * ({@link ListenerScopes}).
 */
public final class ActivityLogActions {
    public final Context context;
    public final Intent resultIntent;
    public InteractionLogItem playingItem;
    public final MutableStateFlow<Boolean> playingState = StateFlowKt.MutableStateFlow(false);
    public MediaPlayer mediaPlayer;
    public MediaPlayer.OnCompletionListener completionListener;
    /** The outcome of the last playback request, until the player is stopped. */
    public final MutableStateFlow<Object> resultHolder = StateFlowKt.MutableStateFlow(null);

    public ActivityLogActions(Context context, Intent resultIntent) {
        this.context = context;
        this.resultIntent = resultIntent;
    }

    /** Marks the player as playing or not. */
    public static void applyPlayState(ActivityLogActions actions, boolean playing) {
        actions.playingState.setValue(playing);
    }
}
