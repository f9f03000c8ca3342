package app.assistant;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A request for a drawable resource of the app. */
public final class ResourceRequest implements ImageRequest {
    public final int resId;

    public ResourceRequest(int resId) {
        this.resId = resId;
    }

    @Override
    public Drawable toLocalDrawable(Context context) {
        return context.getDrawable(resId);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceRequest && ((ResourceRequest) other).resId == resId;
    }

    @Override
    public int hashCode() {
        return resId;
    }
}
