package app.assistant;

import android.graphics.drawable.Drawable;

/**
 * What an image composable draws (Compose's Painter, as an image loader hands it out): the
 * loaded drawable, or null while there is none yet.
 */
public class ImagePainter {
    public Drawable drawable;

    public ImagePainter(Drawable drawable) {
        this.drawable = drawable;
    }
}
