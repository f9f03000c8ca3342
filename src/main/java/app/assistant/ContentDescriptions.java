package app.assistant;

import android.content.Context;
import android.view.View;

/** Gives a composed view the content description the caller set for it. */
public final class ContentDescriptions {
    public static final ContentDescriptions INSTANCE = new ContentDescriptions();

    private ContentDescriptions() {
    }

    public void apply(Context context, View view, String contentDescription) {
        view.setContentDescription(contentDescription);
    }
}
