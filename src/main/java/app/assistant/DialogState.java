package app.assistant;

import androidx.compose.runtime.MutableState;

/** A surface that shows while an action runs: isVisible (a Boolean state), its host and its scroll state. */
public final class DialogState {
    public final MutableState isVisible;
    public final Object host;
    public final Object scroll;

    public DialogState(MutableState isVisible, Object host, Object scroll) {
        this.isVisible = isVisible;
        this.host = host;
        this.scroll = scroll;
    }
}
