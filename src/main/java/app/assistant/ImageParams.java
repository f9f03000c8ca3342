package app.assistant;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.layout.ContentScale;

import com.facebook.common.callercontext.ContextChain;

/** What an image composable asks its loader for: the request and how to show it while loading or after failing. */
public final class ImageParams {
    public final Drawable placeholder;
    public final Drawable errorDrawable;
    public final ContentScale contentScale;
    public final ContextChain contextChain;
    public final ImageStateHolder stateHolder;
    public final ImageRequest request;
    public final Transition transition;

    public ImageParams(Drawable placeholder, Drawable errorDrawable, ContentScale contentScale, ContextChain contextChain, ImageStateHolder stateHolder, ImageRequest request, Transition transition) {
        this.placeholder = placeholder;
        this.errorDrawable = errorDrawable;
        this.contentScale = contentScale;
        this.contextChain = contextChain;
        this.stateHolder = stateHolder;
        this.request = request;
        this.transition = transition;
    }
}
