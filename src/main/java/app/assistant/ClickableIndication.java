/*
 * Holds the composition local through which clickable code finds its indication colors, and builds
 * a shape-clipped indication from an interaction source, shape and optional colors.
 */
package app.assistant;

public abstract class ClickableIndication {
    public static final CompositionLocal LocalIndicationSpecs = CompositionLocalFactory.create(new LocalDefaultFactory("LocalRlIndicationSpecs"));

    public static final Modifier2 indicationFor(InteractionSource sectionScope, Shape shape, CheckboxColors checkboxColors) {
        NullChecks.checkNotNullPair(sectionScope, shape);
        // The graphics layer for the shape comes first; a null checkboxColors yields a null
        // indication color.
        Modifier2 modifier2GraphicsLayer = GraphicsLayerModifiers.graphicsLayer(Modifier2.Companion, shape);
        return IndicationModifiers.indication(checkboxColors != null ? checkboxColors.indicationColor : null, sectionScope, modifier2GraphicsLayer);
    }
}
