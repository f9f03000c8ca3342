package app.assistant;

import android.view.View;

/** The end icon of a text field (Material's end icon delegate): the button that shows it. */
public final class EndIconHolder {
    public final View iconButton;

    public EndIconHolder(View iconButton) {
        this.iconButton = iconButton;
    }
}
