package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.lorletix.assistant.R;

/**
 * OCUI's list item layout: a row of a column of the title, the secondary text (at most
 * secondaryMaxLines lines; 0 for no limit) and the identifier text, then the trailing content (a
 * row-scoped composable); the bottom content goes below the row. A null modifier is the empty one.
 * interactionSource, contentDescription (read out for the title) and inlineContent may be null;
 * the leading slots (leading, identifierLeading) are kept for the restart only, as no caller fills them.
 */
public final class SectionLayoutKt {
    private static final int KEY = 0x51c7a2e9;

    private SectionLayoutKt() {
    }

    public static void listItem(Object interactionSource, Composer composer, Modifier2 modifier, AnnotatedText title, AnnotatedText secondaryText,
            AnnotatedText identifierText, String contentDescription, BinaryAction leading, BinaryAction bottomContent,
            BinaryAction identifierLeading, TernaryFunction trailingContent, Object inlineContent, int secondaryMaxLines,
            int changed, int changed1, int defaults) {
        composer.startRestartGroup(KEY);
        Modifier2 itemModifier = modifier != null ? modifier : Modifier2.Companion;
        ComposerImpl impl = (ComposerImpl) composer;
        ComposeNodeUtils.startNode(composer, impl, ColumnLayout.measurePolicy(Arrangement.Top, composer, AlignmentSpecs.HorizontalStart, 0),
                itemModifier.then(Dimensions.fillMaxWidth));
        ComposeNodeUtils.startNode(composer, impl, RowLayout.measurePolicy(Arrangement.spacedBy(16.0F), composer, AlignmentSpecs.VerticalCenter, 0),
                Paddings.paddingEach(Modifier2.Companion.then(Dimensions.fillMaxWidth), 0.0F, 8.0F, 0.0F, 8.0F));
        ComposeNodeUtils.startNode(composer, impl, ColumnLayout.measurePolicy(Arrangement.Top, composer, AlignmentSpecs.HorizontalStart, 0),
                Dimensions.weight(Modifier2.Companion, 1.0F));
        Text.annotatedText(composer, null, title, RememberStore.createDefaultStyle(composer), null, null, contentDescription, null, inlineContent,
                R.attr.textPrimaryColor, 0, 0, 0, 0, 0, 0, true);
        if (secondaryText != null) {
            composer.startReplaceableGroup(1);
            Text.annotatedText(composer, null, secondaryText, RememberStore.createNarrowStyle(composer), null, null, null, null, inlineContent,
                    R.attr.textSecondaryColor, 0, 0, secondaryMaxLines, 0, 0, 0, true);
        } else {
            composer.startReplaceableGroup(2);
        }
        composer.endReplaceableGroup();
        if (identifierText != null) {
            composer.startReplaceableGroup(3);
            Text.annotatedText(composer, null, identifierText, RememberStore.createNarrowStyle(composer), null, null, null, null, inlineContent,
                    R.attr.textSecondaryColor, 0, 0, 1, 0, 0, 0, true);
        } else {
            composer.startReplaceableGroup(4);
        }
        composer.endReplaceableGroup();
        ComposerImpl.end(impl, true);
        if (trailingContent != null) {
            composer.startReplaceableGroup(5);
            trailingContent.combine3(RowScopeInstance.INSTANCE, composer, 0);
        } else {
            composer.startReplaceableGroup(6);
        }
        composer.endReplaceableGroup();
        ComposerImpl.end(impl, true);
        if (bottomContent != null) {
            composer.startReplaceableGroup(7);
            bottomContent.invoke(composer, 0);
        } else {
            composer.startReplaceableGroup(8);
        }
        composer.endReplaceableGroup();
        ComposerImpl.end(impl, true);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                listItem(interactionSource, (Composer) c, modifier, title, secondaryText, identifierText, contentDescription, leading, bottomContent,
                        identifierLeading, trailingContent, inlineContent, secondaryMaxLines, changed | 1, changed1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
