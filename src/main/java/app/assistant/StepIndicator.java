package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.lorletix.assistant.R;

/**
 * The step progress of the first-run flow: a row of stepCount segments, those up to currentStep
 * (from 0) in the theme's primary text colour and the rest in its secondary one.
 */
public final class StepIndicator {
    private static final int KEY = 0x51e9d3a1;

    private StepIndicator() {
    }

    public static void render(Composer composer, Modifier2 modifier, int stepCount, int currentStep, int changed, int defaults, boolean animate) {
        composer.startRestartGroup(KEY);
        Modifier2 rowModifier = ModifierComposer.materialize(composer, modifier != null ? modifier : Modifier2.Companion);
        ComposerImpl impl = (ComposerImpl) composer;
        ComposerImpl.createNode(composer, impl, NodeConstants.nodeFactory);
        ComposeUpdater.setValue(composer, RowLayout.measurePolicy(Arrangement.spacedBy(4.0F), composer, AlignmentSpecs.VerticalCenter, 0),
                NodeConstants.setPolicy);
        ComposeUpdater.setValue(composer, rowModifier, ComposeNodeUtils.setModifier);
        long done = ColorResources.resolveColor(composer, R.attr.textPrimaryColor);
        long todo = ColorResources.resolveColor(composer, R.attr.textSecondaryColor);
        for (int i = 0; i < stepCount; i++) {
            Modifier2 segment = Dimensions.height(Dimensions.weight(Modifier2.Companion, 1.0F), 4.0F);
            ImageComposables.render(null, null, composer, null, segment, null, null, new ColorModel(i <= currentStep ? done : todo),
                    "Step " + (i + 1) + " of " + stepCount, 1.0F, 0, 0);
        }
        ComposerImpl.end(impl, true);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                render((Composer) c, modifier, stepCount, currentStep, changed | 1, defaults, animate);
                return Unit.INSTANCE;
            };
        }
    }
}
