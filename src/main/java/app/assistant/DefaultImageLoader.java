package app.assistant;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** The loader used when none is provided: its images come in without a transition. */
public final class DefaultImageLoader implements ImageLoader {
    public static final DefaultImageLoader INSTANCE = new DefaultImageLoader();

    private DefaultImageLoader() {
    }

    @Override
    public Transition getImageTransition$arvr_libraries_ocui_java_com_lorletix_ocui_compose_imageloader_imageloader() {
        return NoTransition.INSTANCE;
    }

    /**
     * Loads what the device alone can give (colours and drawable resources) when the request
     * changes, and keeps it in the composable's state holder; a URL is not fetched by this loader,
     * so it shows the placeholder. A resource that cannot be read shows the error drawable.
     */
    @Override
    public ImagePainter load(Composer composer, ImageParams params, int changed) {
        ImageStateHolder holder = params.stateHolder;
        if (holder.painter != null && Preconditions2.areEqual(holder.request, params.request)) {
            return holder.painter;
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        Drawable drawable;
        try {
            drawable = params.request.toLocalDrawable(context);
            if (drawable == null) {
                drawable = params.placeholder;
            }
        } catch (Resources.NotFoundException e) {
            drawable = params.errorDrawable;
        }
        holder.painter = new ImagePainter(drawable);
        holder.request = params.request;
        return holder.painter;
    }

    @Override
    public String toString() {
        return "DefaultImageLoader";
    }
}
