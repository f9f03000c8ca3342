package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A surface (Compose's Surface): a box filled with color, holding content. */
public final class Collector {
    private static final int KEY = 0x3c011e;

    private Collector() {
    }

    /**
     * content is a (scope, composer, changed) composable. Bit 0 of defaults leaves the modifier to
     * its default.
     */
    public static void collect(long color, Composer composer, Modifier2 modifier, TernaryFunction content, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        Modifier2 mod = (defaults & 1) != 0 || modifier == null ? Modifier2.Companion : modifier;
        ComposerImpl impl = (ComposerImpl) composer;
        MeasurePolicy policy = MeasurePolicy.box(composer, null);
        int keyHash = ComposerImpl.compositeKeyHash(impl);
        SlotTable2 localMap = ComposerImpl.currentLocalMap(impl);
        Modifier2 materialized = ModifierComposer.materialize(composer, mod.then(new RippleModifierNode(null, null, null, 1.0f, color)));
        ComposerImpl.createNode(composer, impl, NodeConstants.CONSTRUCTOR);
        ComposeUpdater.applyNode(composer, policy, localMap, materialized, keyHash);
        content.combine3(policy, composer, 6);
        ComposerImpl.end(impl, true);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                collect(color, (Composer) c, modifier, content, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
