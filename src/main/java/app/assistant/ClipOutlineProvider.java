package app.assistant;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** The outline of a ClippedView: its bounds (kind 0) or, for other kinds, its background's. */
public final class ClipOutlineProvider extends ViewOutlineProvider {
    public final int kind;

    public ClipOutlineProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (kind != 0 && view.getBackground() != null) {
            view.getBackground().getOutline(outline);
            return;
        }
        outline.setRect(0, 0, view.getWidth(), view.getHeight());
    }
}
