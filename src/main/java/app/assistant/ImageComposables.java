package app.assistant;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorletix.assistant.R;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The Image composable: emits a layout node that shows model. A drawable resource
 * ({@link IconPainter}) is drawn as it is; a {@link ColorModel} is a box of its colour; a URL
 * ({@link UrlModel}) of a content:// capture is loaded through the content resolver (once per model)
 * and decoded; a URL that does not load, or any other model, shows the theme's placeholder box.
 */
public final class ImageComposables {
    private static final int KEY = 0x2ab1c5e3;

    private ImageComposables() {
    }

    public static void render(Object alignment, Object contentScale, Composer composer, Object colorFilter, Modifier2 modifier, Object onLoading, Object onError, Object model, String contentDescription, float alpha, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        boolean modelChanged = composer.changed(model);
        Object image = composer.rememberedValue();
        if (modelChanged || image == EmptyMarker.EMPTY) {
            image = model instanceof UrlModel ? BitmapModel.load(context, ((UrlModel) model).url) : null;
            composer.updateRememberedValue(image);
        }
        IconPainter.IconElement element;
        if (model instanceof IconPainter) {
            element = new IconPainter.IconElement((IconPainter) model, contentDescription, 0);
        } else if (image != null) {
            element = new IconPainter.IconElement((BitmapModel) image, contentDescription, 0);
        } else {
            int argb;
            if (model instanceof ColorModel) {
                argb = ComponentStyle.argbOf(((ColorModel) model).color);
            } else {
                argb = Text.resolveColor(context, R.attr.placeholderColor);
            }
            element = new IconPainter.IconElement(new IconPainter(R.drawable.image_placeholder), contentDescription, argb);
        }
        ElementNode.emit(composer, null, (modifier != null ? modifier : Modifier2.Companion).then(element));
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                render(alignment, contentScale, (Composer) c, colorFilter, modifier, onLoading, onError, model, contentDescription, alpha, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** An image decoded from what a URL holds. */
    public static final class BitmapModel implements ImageModel {
        public final Bitmap bitmap;

        public BitmapModel(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Reads a content:// url through the content resolver and decodes it; null when it is of
         * another scheme (nothing fetches those) or cannot be read or decoded.
         */
        static BitmapModel load(Context context, String url) {
            Uri uri = Uri.parse(url);
            if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                return null;
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                return bitmap == null ? null : new BitmapModel(bitmap);
            } catch (IOException | RuntimeException e) {
                LoggerFacade.logErrorMessage("ImageComposables", "Cannot load image " + url + ": " + e);
                return null;
            }
        }
    }
}
