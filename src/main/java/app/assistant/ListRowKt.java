package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.lorletix.assistant.R;

/**
 * A row of a list (OCUI's list item): its icon (when given, 24 dp, in the theme's secondary icon
 * colour), then its title and, below it, its subtitle; trailing content and the badge are drawn
 * after them when given. onClick, when given, makes the row clickable.
 */
public final class ListRowKt {
    private static final int KEY = 0x6e2a4f17;

    private ListRowKt() {
    }

    public static void ListRow(Composer composer, Modifier2 modifier, AnnotatedText title, IconModel icon, AnnotatedText subtitle,
            BinaryAction trailing, String contentDescription, FloatSupplier onClick, Object badge, int changed, int defaults) {
        composer.startRestartGroup(KEY);
        Modifier2 rowModifier = modifier != null ? modifier : Modifier2.Companion;
        if (onClick != null) {
            rowModifier = rowModifier.then(new ClickModifier(null, null, new Role(0), onClick, true));
        }
        ComposerImpl impl = (ComposerImpl) composer;
        ComposeNodeUtils.startNode(composer, impl, RowLayout.measurePolicy(Arrangement.spacedBy(16.0F), composer, AlignmentSpecs.VerticalCenter, 0),
                Paddings.paddingEach(rowModifier.then(Dimensions.fillMaxWidth), 0.0F, 8.0F, 0.0F, 8.0F));
        if (icon != null) {
            composer.startReplaceableGroup(1);
            IconPainter.paint(composer, null, icon, null, 1.0F, 0, 0, ColorResources.resolveColor(composer, R.attr.iconSecondaryColor));
        } else {
            composer.startReplaceableGroup(2);
        }
        composer.endReplaceableGroup();
        ComposeNodeUtils.startNode(composer, impl, ColumnLayout.measurePolicy(Arrangement.Top, composer, AlignmentSpecs.HorizontalStart, 0),
                Dimensions.weight(Modifier2.Companion, 1.0F));
        Text.annotatedText(composer, null, title, RememberStore.createDefaultStyle(composer), null, null, contentDescription, null, null,
                R.attr.textPrimaryColor, 0, 0, 0, 0, 0, 0, true);
        if (subtitle != null) {
            composer.startReplaceableGroup(3);
            Text.annotatedText(composer, null, subtitle, RememberStore.createNarrowStyle(composer), null, null, null, null, null,
                    R.attr.textSecondaryColor, 0, 0, 0, 0, 0, 0, true);
        } else {
            composer.startReplaceableGroup(4);
        }
        composer.endReplaceableGroup();
        ComposerImpl.end(impl, true);
        if (trailing != null) {
            composer.startReplaceableGroup(5);
            trailing.invoke(composer, 0);
        } else {
            composer.startReplaceableGroup(6);
        }
        composer.endReplaceableGroup();
        if (badge != null) {
            composer.startReplaceableGroup(7);
            Text.text(composer, null, RememberStore.createNarrowStyle(composer), null, null, String.valueOf(badge), null, null,
                    R.attr.textLinkColor, 0, 0, 0, 0, 0, 0, true);
        } else {
            composer.startReplaceableGroup(8);
        }
        composer.endReplaceableGroup();
        ComposerImpl.end(impl, true);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                ListRow((Composer) c, modifier, title, icon, subtitle, trailing, contentDescription, onClick, badge, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
