package app.assistant;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.lorletix.assistant.R;

/**
 * A menu: its title, then each MenuSection's title and items as list rows. Items are numbered
 * across the sections from 0; the item at selectedIndex has the neutral container background.
 * Choosing an item passes its number to onSelect, then runs its action.
 */
public final class MenuScreen {
    private static final int KEY = 0x51a3e6b9;
    private static final int NEUTRAL_CONTAINER_COLOR = R.attr.neutralContainerColor;
    private static final int TEXT_PRIMARY_COLOR = R.attr.textPrimaryColor;
    private static final int TEXT_SECONDARY_COLOR = R.attr.textSecondaryColor;

    private MenuScreen() {
    }

    public static void show(Composer composer, Modifier2 modifier, String title, Function1 onSelect, List sections, int selectedIndex,
            int changed, int defaults) {
        composer.startRestartGroup(KEY);
        Modifier2 columnModifier = (defaults & 16) != 0 || modifier == null ? Modifier2.Companion : modifier;
        ComposerImpl impl = (ComposerImpl) composer;
        ComposeNodeUtils.startNode(composer, impl, ColumnLayout.measurePolicy(Arrangement.spacedBy(8.0F), composer, AlignmentSpecs.HorizontalStart, 0),
                columnModifier.then(Dimensions.fillMaxWidth));
        Text.text(composer, null, RememberStore.createLargeStyle(composer), null, null, title, null, null, TEXT_PRIMARY_COLOR,
                0, 0, 0, 0, 0, 0, true);
        int index = 0;
        for (Object entry : sections) {
            MenuSection section = (MenuSection) entry;
            Text.text(composer, null, RememberStore.createNarrowStyle(composer), null, null, section.title, null, null,
                    TEXT_SECONDARY_COLOR, 0, 0, 0, 0, 0, 0, true);
            for (MenuItem item : section.items) {
                final int itemIndex = index++;
                Modifier2 rowModifier = Modifier2.Companion;
                if (itemIndex == selectedIndex) {
                    composer.startReplaceableGroup(1);
                    long background = ColorResources.resolveColor(composer, NEUTRAL_CONTAINER_COLOR);
                    rowModifier = rowModifier.then(new RippleModifierNode(null, new ShapeCallback(8.0F), null, 1.0F, background));
                } else {
                    composer.startReplaceableGroup(2);
                }
                composer.endReplaceableGroup();
                FloatSupplier onClick = () -> {
                    onSelect.invoke(itemIndex);
                    item.action.invoke();
                    return Unit.INSTANCE;
                };
                ListRowKt.ListRow(composer, rowModifier, item.label, item.icon, null, null, null, onClick, null, 0, 0);
            }
        }
        ComposerImpl.end(impl, true);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                show((Composer) c, modifier, title, onSelect, sections, selectedIndex, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
