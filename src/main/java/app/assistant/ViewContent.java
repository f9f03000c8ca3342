package app.assistant;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The locals a host view gives its content beyond the Android ones: the handler its links open
 * with. render runs content (a function (composer, changed)) with them provided.
 */
public final class ViewContent {
    private static final int KEY = 0x3c1d5a27;

    /** The handler links in the content open with; reading it outside a host view throws. */
    public static final CompositionLocal LocalUriHandler =
            new CompositionLocal((kotlin.jvm.functions.Function0<Object>) () -> {
                throw new IllegalStateException("CompositionLocal LocalUriHandler not present");
            });

    private ViewContent() {
    }

    /** Runs content for owner's composition with uriHandler provided as LocalUriHandler. */
    public static void render(Composer composer, AndroidComposeView owner, Object uriHandler, Object content, int changed) {
        composer.startRestartGroup(KEY);
        composer.startProviders(LocalUriHandler.provides(uriHandler));
        ComposeCalls.invoke(content, composer, 0);
        composer.endProviders();
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                render((Composer) c, owner, uriHandler, content, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }
}
