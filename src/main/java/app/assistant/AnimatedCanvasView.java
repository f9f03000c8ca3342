package app.assistant;

import android.content.Context;
import android.view.View;

/**
 * A view drawing a progress (and a secondary progress) on its canvas; what it drew for progress is
 * kept in the caches until progress changes.
 */
public class AnimatedCanvasView extends View {
    public float progress;
    public float secondaryProgress;
    public Object primaryCache;
    public Object overlayCache;
    public Object boundsCache;

    public AnimatedCanvasView(Context context) {
        super(context);
    }
}
