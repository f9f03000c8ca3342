package app.assistant;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** A request for a plain colour (a packed Compose colour). */
public final class ColorRequest implements ImageRequest {
    public final long color;

    public ColorRequest(long color) {
        this.color = color;
    }

    @Override
    public Drawable toLocalDrawable(Context context) {
        return new ColorDrawable(ColorValue.toArgb(color));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorRequest && ((ColorRequest) other).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }
}
