package app.assistant;

import androidx.compose.ui.platform.AndroidComposeView;

/** Holds the compose host view that a text field's effects run against. */
public final class ComposeViewHolder {
    public final AndroidComposeView view;

    public ComposeViewHolder(AndroidComposeView view) {
        this.view = view;
    }
}
