package app.assistant;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import java.util.Objects;

/**
 * Modifier.paint: the node draws painter, scaled by contentScale, placed by alignment, with alpha
 * and an optional colour filter (Compose's PainterElement).
 */
public final class ImageElement extends ModifierFactory {
    public final Alignment alignment;
    public final ColorFilter colorFilter;
    public final ImagePainter painter;
    public final ContentScale contentScale;
    public final float alpha;

    public ImageElement(Alignment alignment, ColorFilter colorFilter, ImagePainter painter, ContentScale contentScale, float alpha) {
        this.alignment = alignment;
        this.colorFilter = colorFilter;
        this.painter = painter;
        this.contentScale = contentScale;
        this.alpha = alpha;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ImageElement)) {
            return false;
        }
        ImageElement that = (ImageElement) other;
        return Float.compare(alpha, that.alpha) == 0 && Objects.equals(alignment, that.alignment)
                && Objects.equals(colorFilter, that.colorFilter) && Objects.equals(painter, that.painter)
                && Objects.equals(contentScale, that.contentScale);
    }

    @Override
    public int hashCode() {
        return Objects.hash(alignment, colorFilter, painter, contentScale, alpha);
    }

    @Override
    public String toString() {
        return "ImageElement(painter=" + painter + ", contentScale=" + contentScale + ", alpha=" + alpha + ")";
    }
}
