package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A vertical list of items (Compose's LazyColumn): content declares the items in a {@link ListScope},
 * and every item is composed, in order, in a column laid out by modifier (an item keeps its
 * composition while its key, or its position without one, stays). All items are shown: the host
 * view does not scroll.
 */
public final class ListLayoutKt {
    private static final int KEY = 0x1d4f6b2e;

    private ListLayoutKt() {
    }

    public static void ListLayout(Object state, Object contentPadding, Object verticalArrangement, Object horizontalAlignment,
            Object flingBehavior, Composer composer, Object overscroll, Modifier2 modifier, Function1 content, int changed,
            int defaults, boolean reverseLayout, boolean userScrollEnabled) {
        composer.startRestartGroup(KEY);
        ListScope scope = new ListScope();
        content.invoke(scope);
        Modifier2 materialized = ModifierComposer.materialize(composer, modifier != null ? modifier : Modifier2.Companion);
        ComposerImpl impl = (ComposerImpl) composer;
        ComposerImpl.createNode(composer, impl, NodeConstants.nodeFactory);
        ComposeUpdater.setValue(composer, ColumnLayout.measurePolicy(verticalArrangement != null ? verticalArrangement : Arrangement.Top,
                composer, horizontalAlignment != null ? horizontalAlignment : AlignmentSpecs.HorizontalStart, 0), NodeConstants.setPolicy);
        ComposeUpdater.setValue(composer, materialized, ComposeNodeUtils.setModifier);
        int count = scope.contents.size();
        for (int n = 0; n < count; n++) {
            int i = reverseLayout ? count - 1 - n : n;
            Object key = scope.keys.get(i);
            composer.startMovableGroup(KEY + 1, key != null ? key : i);
            scope.contents.get(i).invoke(composer, 0);
            composer.endMovableGroup();
        }
        ComposerImpl.end(impl, true);
        RecomposeScopeImpl restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                ListLayout(state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, (Composer) c, overscroll,
                        modifier, content, changed | 1, defaults, reverseLayout, userScrollEnabled);
                return Unit.INSTANCE;
            };
        }
    }
}
