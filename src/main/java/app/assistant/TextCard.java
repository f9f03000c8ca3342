package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.lorletix.assistant.R;

/**
 * A card of text (OCUI's text card): a header row with the icon (when given, 24 dp, in the theme's
 * secondary icon colour) and the title, then the body below it, textVerticalSpacing dp apart.
 * Bit 1 of defaults marks the modifier as not passed.
 */
public final class TextCard {
    private static final int KEY = 0x3a7e52c1;
    private static final float ICON_SIZE = 24.0F;

    private TextCard() {
    }

    public static void render(Composer composer, Modifier2 modifier, AnnotatedText bodyText, ComponentStyle titleStyle, ComponentStyle bodyStyle,
            IconModel iconModel, String titleText, String iconContentDescription, float textVerticalSpacing, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        Modifier2 cardModifier = (defaults & 1) != 0 || modifier == null ? Modifier2.Companion : modifier;
        ComposerImpl impl = (ComposerImpl) composer;
        ComposeNodeUtils.startNode(composer, impl, ColumnLayout.measurePolicy(Arrangement.spacedBy(textVerticalSpacing), composer, AlignmentSpecs.HorizontalStart, 0),
                cardModifier.then(Dimensions.fillMaxWidth));
        ComposeNodeUtils.startNode(composer, impl, RowLayout.measurePolicy(Arrangement.spacedBy(8.0F), composer, AlignmentSpecs.VerticalCenter, 0),
                Modifier2.Companion.then(Dimensions.fillMaxWidth));
        if (iconModel != null) {
            composer.startReplaceableGroup(1);
            IconPainter.paint(composer, Dimensions.size(Modifier2.Companion, ICON_SIZE), iconModel, iconContentDescription, 1.0F, 0, 0,
                    ColorResources.resolveColor(composer, R.attr.iconSecondaryColor));
        } else {
            composer.startReplaceableGroup(2);
        }
        composer.endReplaceableGroup();
        Text.text(composer, Dimensions.weight(Modifier2.Companion, 1.0F), titleStyle, null, null, titleText, null, null,
                R.attr.textPrimaryColor, 0, 0, 0, 0, 0, 0, true);
        ComposerImpl.end(impl, true);
        Text.annotatedText(composer, null, bodyText, bodyStyle, null, null, null, null, null,
                R.attr.textSecondaryColor, 0, 0, 0, 0, 0, 0, true);
        ComposerImpl.end(impl, true);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                render((Composer) c, modifier, bodyText, titleStyle, bodyStyle, iconModel, titleText, iconContentDescription, textVerticalSpacing, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
