/*
 * The restart block for ImageWithPlaceholder. It stores the arguments of one call, including the
 * resolved drawables, transition and context chain, plus both changed words and the default mask,
 * and replays the call when invoked.
 */
package app.assistant;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import com.facebook.common.callercontext.ContextChain;
import kotlin.Unit;

public final class ImageWithPlaceholderContent extends FunctionBase implements BinaryAction {
    public final String $contentDescription;
    public final int $$default;
    public final Drawable $errorDrawable;
    public final float $alpha;
    public final Modifier2 $modifier;
    public final int $$changed1;
    public final Transition $transition;
    public final ContextChain $contextChain;
    public final Drawable $placeholder;
    public final ColorFilter $colorFilter;
    public final Alignment $alignment;
    public final ImageRequest $imageModel;
    public final RequestListener $requestListener;
    public final int $$changed;
    public final ContentScale $contentScale;

    /**
     * The parameter order differs from the field declaration order. The three trailing ints become
     * $$changed, $$changed1 and $$default, in that order.
     */
    public ImageWithPlaceholderContent(Drawable drawable, Drawable drawable2, Alignment alignment, Modifier2 modifier, ColorFilter colorFilter, ContentScale contentScale, ContextChain contextChain, ImageRequest imageRequest, Transition transition, final String str, float f, int i, int i2, int i3) {
        super(2);
        this.$placeholder = drawable;
        this.$errorDrawable = drawable2;
        this.$alignment = alignment;
        this.$modifier = modifier;
        this.$colorFilter = colorFilter;
        this.$contentScale = contentScale;
        this.$contextChain = contextChain;
        this.$imageModel = imageRequest;
        this.$transition = transition;
        this.$contentDescription = str;
        this.$alpha = f;
        this.$requestListener = null;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = MiscUtils.toComposer(p1, p2);
        // Each changed word is remapped through its own ChangedFlags function, while $$default is
        // passed unchanged, so the same default bits apply on replay as on the first call.
        ImageWithPlaceholderKt.ImageWithPlaceholder(this.$placeholder, this.$errorDrawable, $composer, this.$alignment, this.$modifier, this.$colorFilter, this.$contentScale, this.$contextChain, this.$imageModel, this.$transition, this.$contentDescription, this.$alpha, ChangedFlags.mapChanged(this.$$changed), ChangedFlags.mapChanged1(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
