package app.assistant;

import android.media.MediaPlayer;

/**
 * Runs when the activity log's player reaches the end of a recording (kind 0): the player is reset
 * (MultiStepCoroutine 38) and the log marks nothing as playing (43), in the actions' scope.
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object actions;
    public final int kind;

    public PlayerCompletionListener(Object actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        ScopeHandle scope = ListenerScopes.scopeOf(this.actions);
        CoroutineLauncher.launch(MultiStepCoroutine.createInstance(this.actions, null, 38), scope);
        CoroutineLauncher.launch(MultiStepCoroutine.createInstance(this.actions, null, 43), scope);
    }
}
