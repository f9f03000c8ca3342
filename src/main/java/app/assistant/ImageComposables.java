package app.assistant;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorletix.assistant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The Image composable: emits a layout node that shows model. A drawable resource
 * ({@link IconPainter}) is drawn as it is; a {@link ColorModel} is a box of its colour; any other
 * model (a URL) is not fetched and shows the theme's placeholder box.
 */
public final class ImageComposables {
    private static final int KEY = 0x2ab1c5e3;

    private ImageComposables() {
    }

    public static void render(Object alignment, Object contentScale, Composer composer, Object colorFilter, Modifier2 modifier, Object onLoading, Object onError, Object model, String contentDescription, float alpha, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        IconPainter.IconElement element;
        if (model instanceof IconPainter) {
            element = new IconPainter.IconElement((IconPainter) model, contentDescription, 0);
        } else {
            int argb;
            if (model instanceof ColorModel) {
                argb = ComponentStyle.argbOf(((ColorModel) model).color);
            } else {
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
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
}
