package app.assistant;

import com.lorletix.assistant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** CircularProgressIndicator: a spinner of color (a Compose colour long; unspecified keeps its own). */
public final class LoadingIndicator {
    private static final int KEY = 0x5e1d0a77;

    private LoadingIndicator() {
    }

    public static void render(Composer composer, Modifier2 modifier, float strokeWidth, int strokeCap, int changed, int defaults, long color, long trackColor) {
        composer.startRestartGroup(KEY);
        IconPainter.IconElement element = new IconPainter.IconElement(new IconPainter(R.drawable.spinner_large), "Loading", ComponentStyle.argbOf(color));
        ElementNode.emit(composer, null, (modifier != null ? modifier : Modifier2.Companion).then(element));
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                render((Composer) c, modifier, strokeWidth, strokeCap, changed | 1, defaults, color, trackColor);
                return Unit.INSTANCE;
            };
        }
    }
}
