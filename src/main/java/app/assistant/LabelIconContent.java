/*
 * Draws the label button's content as a row: an optional icon, then one text element, centered and
 * separated by the size spec's spacing. It builds the row's measure policy, opens a layout node
 * and updates it with the key hash, local values and materialized modifier. It then emits the icon
 * inside a replaceable group when an icon model is present, adds the text colored by the style,
 * and closes the node.
 */
package app.assistant;

import kotlin.Unit;

public final class LabelIconContent extends FunctionBase implements TernaryFunction {
    public final ButtonSize size;
    public final IconModel iconModel;
    public final Options style;
    public final String text;
    public final InteractionSource interactionSource;

    public LabelIconContent(InteractionSource interactionSource, ButtonSize size, Options style, IconModel iconModel, String text) {
        super(3);
        this.size = size;
        this.iconModel = iconModel;
        this.style = style;
        this.text = text;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object combine3(Object scope, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int flags = MiscUtils.toInt(changedObj);
        Preconditions2.checkNotNull(scope, 0);
        // Drawing is skipped only when the masked flags equal 16 and the composer is skipping.
        if ((flags & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonSize size = this.size;
            // size must be a ButtonSizeSpec; spacing, iconSize and textStyle are all read through
            // this cast.
            float spacing = ((ButtonSizeSpec) size).spacing;
            Object horizontalAlignment = Alignments.HorizontalCenter;
            SpacedArrangement rowArrangement = new SpacedArrangement(horizontalAlignment, spacing);
            Object verticalAlignment = Alignments.VerticalCenter;

            IconModel iconModel = this.iconModel;
            Options style = this.style;
            String text = this.text;
            InteractionSource interactionSource = this.interactionSource;
            Modifier2 rootModifier = Modifier2.NONE;

            MeasurePolicy measurePolicy = RowLayout.measurePolicy(rowArrangement, composer, verticalAlignment, 48);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The key hash, local map and materialized modifier are read before beginNode and
            // handed to updateNode, so the new node receives them.
            int compositeKeyHash = ComposerImpl.compositeKeyHash(composerImpl);
            SlotTable2 localValues = ComposerImpl.localMap(composerImpl);
            Modifier2 materialized = ModifierComposer.materialize(composer, rootModifier);
            // This node is closed by the final end(..., true). Starts and ends must stay
            // paired in this order.
            ComposerImpl.beginNode(composer, composerImpl);
            ComposeNodeUtils.updateNode(composer, measurePolicy, localValues, materialized, compositeKeyHash);

            // Distinct keys give the icon and no-icon cases separate groups. end(...,
            // false) closes whichever was opened.
            if (iconModel != null) {
                composer.startReplaceGroup(139405845);
                long foregroundColor = style.getForegroundColor(composer, 0);
                // The icon is sized from a bare modifier to iconSize and tinted with the style's
                // foreground color.
                IconPainter.paint(composer, Dimensions.withSize(rootModifier, ((ButtonSizeSpec) size).iconSize), iconModel, null, 0.0f, 0, 24, foregroundColor);
            } else {
                composer.startReplaceGroup(139574020);
            }
            ComposerImpl.end(composerImpl, false);
            // The label uses the size spec's textStyle and the style's text color, and it sits
            // inside the same node as the icon.
            Text.text(composer, null, ((ButtonSizeSpec) size).textStyle, null, null, text, null, null, style.getTextColor(composer, 0), 3, 1, 0, 0, 0, 0, true);

            ComposerImpl.end(composerImpl, true);
        }
        return Unit.INSTANCE;
    }
}
