package app.assistant;

import android.view.View;

/** Where themed contexts come from: the context of the host view. */
public final class ContextSource {
    public final View host;

    public ContextSource(View host) {
        this.host = host;
    }
}
