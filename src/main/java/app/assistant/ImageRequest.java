package app.assistant;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** What an image loader is asked to load: a colour, a drawable resource or a URL. */
public interface ImageRequest {
    /** The image, when it can be had from the device alone; null when it must be fetched. */
    Drawable toLocalDrawable(Context context);
}
