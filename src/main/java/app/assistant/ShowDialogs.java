package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The surface a sheet is shown on: a box of the given shape holding the sheet's content. */
public final class ShowDialogs {
    private static final int KEY = 0x51a7e;

    private ShowDialogs() {
    }

    /** content is a composable (composer, changed); its flags are in bits 6.. of changed. */
    public static void showDialog(Object shape, Composer composer, Modifier2 modifier, Object content, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        ComposerImpl impl = (ComposerImpl) composer;
        MeasurePolicy policy = MeasurePolicy.box(composer, null);
        int keyHash = ComposerImpl.compositeKeyHash(impl);
        SlotTable2 localMap = ComposerImpl.currentLocalMap(impl);
        Modifier2 materialized = ModifierComposer.materialize(composer, GraphicsLayerModifiers.clip(modifier, shape));
        ComposerImpl.createNode(composer, impl, NodeConstants.CONSTRUCTOR);
        ComposeUpdater.applyNode(composer, policy, localMap, materialized, keyHash);
        ComposeCalls.invoke(content, composer, (changed >> 6) & 0xe);
        ComposerImpl.end(impl, true);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                showDialog(shape, (Composer) c, modifier, content, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
