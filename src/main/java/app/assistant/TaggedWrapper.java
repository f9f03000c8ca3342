package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps an OCUI component's content in a group tagged with the component's kind and name (for
 * example "i", "OCListItem"), so the component can be told apart in the composition; the content,
 * a composable of (composer, changed), is composed inside it. modifier is not used by the group.
 */
public final class TaggedWrapper {
    private TaggedWrapper() {
    }

    public static void wrap(Composer composer, String kind, String name, Object content, Modifier2 modifier, int changed, int defaults) {
        composer.startRestartGroup((kind + ":" + name).hashCode());
        ((Function2<Object, Object, Object>) content).invoke(composer, 0);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                wrap((Composer) c, kind, name, content, modifier, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
