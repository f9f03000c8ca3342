/*
 * The restart block for ImageContent. It captures every argument of one call together with the
 * $changed and $default masks, and its invoke replays that call on the composer it is given.
 */
package app.assistant;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import kotlin.Unit;

public final class ImageContentLambda implements BinaryAction {
    public final Alignment alignment;
    public final float alpha;
    public final ContentScale contentScale;
    public final int $changed;
    public final Modifier2 modifier;
    public final String contentDescription;
    public final int $default;
    public final ImagePainter content;
    public final ColorFilter colorFilter;

    public ImageContentLambda(Alignment alignment, Modifier2 modifier, ColorFilter colorFilter, ImagePainter imagePainter, ContentScale contentScale, String str, float f, int i, int i2) {
        this.content = imagePainter;
        this.contentDescription = str;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The second invoke argument is not read. Instead the stored $changed goes through
        // ChangedFlags.mapChanged and $default is passed as is, so the same default bits apply on
        // every replay.
        ImageContentKt.ImageContent((Composer) $composer, this.alignment, this.modifier, this.colorFilter, this.content, this.contentScale, this.contentDescription, this.alpha, ChangedFlags.mapChanged(this.$changed), this.$default);
        return Unit.INSTANCE;
    }
}
