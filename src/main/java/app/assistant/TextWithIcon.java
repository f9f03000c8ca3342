package app.assistant;

/**
 * Annotated text in a row with an icon, centred vertically: the icon leads the text, or with
 * hasTrailingIcon follows it, and is then drawn only when trailingIconEnabled. A null icon draws
 * the text alone. Bit 0 of defaults leaves the modifier to its default.
 */
public final class TextWithIcon {
    private static final int KEY = 0x7e3b5d11;

    private TextWithIcon() {
    }

    public static void render(Composer composer, Modifier2 modifier, AnnotatedText text, IconModel iconModel, MutableMapStore inlineContent, int changed, int defaults, boolean hasTrailingIcon, boolean trailingIconEnabled) {
        composer.startRestartGroup(KEY);
        Modifier2 mod = (defaults & 1) != 0 || modifier == null ? Modifier2.Companion : modifier;
        composer.startNode();
        if (composer.getInserting()) {
            composer.createNode(ElementNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        ComposeNodeUtils.set(composer, MeasurePolicy.row(Arrangement.Start, composer, Alignments.VerticalCenter), ElementNode.SET_MEASURE_POLICY);
        ComposeNodeUtils.set(composer, mod, ElementNode.SET_MODIFIER);
        if (iconModel != null && !hasTrailingIcon) {
            IconPainter.paint(composer, null, iconModel, null, 1.0f, 0, 0, Colors.UNSPECIFIED);
        }
        Text.annotatedText(composer, null, text, null, null, null, null, null, inlineContent, 0, 0, 0, 0, 0, 0, 0, true);
        if (iconModel != null && hasTrailingIcon && trailingIconEnabled) {
            IconPainter.paint(composer, null, iconModel, null, 1.0f, 0, 0, Colors.UNSPECIFIED);
        }
        composer.endNode();
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextWithIconLambda(modifier, text, iconModel, inlineContent, changed, defaults, hasTrailingIcon, trailingIconEnabled);
        }
    }
}
