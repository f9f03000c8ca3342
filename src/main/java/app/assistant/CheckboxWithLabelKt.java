package app.assistant;

import com.lorletix.assistant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A checkbox with its label (OCUI's checkbox row): the box (a check mark when checked, an empty
 * box when not) and the label after it. Clicking the row calls onCheckedChange with the opposite of
 * checked.
 */
public final class CheckboxWithLabelKt {
    private static final int KEY = 0x3b71c0d9;

    private CheckboxWithLabelKt() {
    }

    public static void checkbox(Composer composer, Modifier2 modifier, AnnotatedText label, InteractionSource interactionSource,
            String contentDescription, Function1 onCheckedChange, int changed, int defaults, boolean checked) {
        composer.startRestartGroup(KEY);
        FloatSupplier toggle = () -> onCheckedChange.invoke(!checked);
        Modifier2 rowModifier = (modifier != null ? modifier : Modifier2.Companion)
                .then(new ClickModifier(interactionSource, null, new Role(1), toggle, true));
        Modifier2 materialized = ModifierComposer.materialize(composer, rowModifier);
        ComposerImpl impl = (ComposerImpl) composer;
        ComposerImpl.createNode(composer, impl, NodeConstants.nodeFactory);
        ComposeUpdater.setValue(composer, RowLayout.measurePolicy(Arrangement.spacedBy(12.0F), composer, AlignmentSpecs.VerticalCenter, 0),
                NodeConstants.setPolicy);
        ComposeUpdater.setValue(composer, materialized, ComposeNodeUtils.setModifier);
        IconPainter.paint(composer, null, new IconPainter(checked ? R.drawable.check : R.drawable.image_placeholder),
                contentDescription, 1.0F, 0, 0, ColorResources.resolveColor(composer, R.attr.textPrimaryColor));
        Text.annotatedText(composer, Dimensions.weight(Modifier2.Companion, 1.0F), label, RememberStore.createDefaultStyle(composer),
                null, null, null, null, null, R.attr.textSecondaryColor, 0, 0, 0, 0, 0, 0, true);
        ComposerImpl.end(impl, true);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                checkbox((Composer) c, modifier, label, interactionSource, contentDescription, onCheckedChange, changed | 1, defaults, checked);
                return Unit.INSTANCE;
            };
        }
    }
}
