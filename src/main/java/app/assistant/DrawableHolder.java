package app.assistant;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** An image request for a drawable already at hand: the drawable itself. */
public final class DrawableHolder implements ImageRequest {
    public final Drawable drawable;

    public DrawableHolder(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable toLocalDrawable(Context context) {
        return drawable;
    }
}
