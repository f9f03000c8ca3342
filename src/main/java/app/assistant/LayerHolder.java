package app.assistant;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The drawing of a layout node into its layer (Compose's NodeCoordinator, as far as its draw block
 * goes): the draw parameters and graphics layer of the pass in progress, and whether the node has
 * to draw again.
 */
public class LayerHolder {
    /** Called when a state the drawing read has changed: the holder has to draw again. */
    public static final Function1<Object, Unit> updateBlock = holder -> {
        ((LayerHolder) holder).needsRedraw = true;
        return Unit.INSTANCE;
    };

    /** The layout node that draws. */
    public final ElementNode host;
    public DrawParams drawParams;
    public GraphicsLayer layer;
    /** True when the last draw was skipped (the node was not attached) or what it read changed. */
    public boolean needsRedraw;

    public LayerHolder(ElementNode host) {
        this.host = host;
    }
}
