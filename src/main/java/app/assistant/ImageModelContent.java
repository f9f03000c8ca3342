/*
 * A content lambda that turns an ImageModel into the matching ImageRequest and renders it through
 * ImageWithPlaceholder, using the captured placeholder, error drawable and layout arguments. The
 * context chain is read from LocalContextChain on each invocation instead of being captured.
 */
package app.assistant;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import com.facebook.common.callercontext.ContextChain;
import kotlin.Unit;

public final class ImageModelContent extends FunctionBase implements BinaryAction {
    public final Alignment $alignment;
    public final float $alpha;
    public final ColorFilter $colorFilter;
    public final Drawable $errorDrawable;
    public final RequestListener $requestListener;
    public final ImageModel $model;
    public final Modifier2 $modifier;
    public final ContentScale $contentScale;
    public final String $contentDescription;
    public final Drawable $placeholder;

    public ImageModelContent(Drawable drawable, Drawable drawable2, Alignment alignment, Modifier2 modifier, ColorFilter colorFilter, ContentScale contentScale, final ImageModel imageModel, String str, float f) {
        super(2);
        this.$placeholder = drawable;
        this.$errorDrawable = drawable2;
        this.$alignment = alignment;
        this.$modifier = modifier;
        this.$colorFilter = colorFilter;
        this.$contentScale = contentScale;
        this.$model = imageModel;
        this.$contentDescription = str;
        this.$alpha = f;
        this.$requestListener = null;
    }

    @Override
    public final Object invoke(Object p1, Object flags) {
        Composer $composer = (Composer) p1;
        // Skips only when the changed bits read from flags equal 2 and the composer reports that
        // it is skipping. Any other combination runs the body.
        if ((MiscUtils.changedBits(flags) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ImageModel imageModel = this.$model;
            Preconditions2.checkNotNullParam(imageModel, 0);
            ImageRequest imageModel2;
            // ColorModel, IntModel and UrlModel map to ColorRequest, ResourceRequest and
            // UrlRequest respectively. Any other ImageModel subtype throws.
            if (imageModel instanceof ColorModel) {
                imageModel2 = new ColorRequest(((ColorModel) imageModel).color);
            } else if (imageModel instanceof IntModel) {
                imageModel2 = new ResourceRequest(((IntModel) imageModel).value);
            } else {
                if (!(imageModel instanceof UrlModel)) {
                    throw Exceptions.noWhenBranchMatched();
                }
                imageModel2 = new UrlRequest(((UrlModel) imageModel).url);
            }
            // Transition is passed as null with default mask 32, so ImageWithPlaceholder takes the
            // transition from LocalImageSettings. Both changed words are 0, so the composer is
            // asked about each slot that has no default bit.
            ImageWithPlaceholderKt.ImageWithPlaceholder(this.$placeholder, this.$errorDrawable, $composer, this.$alignment, this.$modifier, this.$colorFilter, this.$contentScale, (ContextChain) ComposerImpl.consumeFrom(ContextChainLocal.LocalContextChain, $composer), imageModel2, null, this.$contentDescription, this.$alpha, 0, 0, 32);
        }
        return Unit.INSTANCE;
    }
}
