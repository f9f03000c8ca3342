package app.assistant;

/**
 * What a layer block sets: the shape and whether the layer clips to it, with the size, layout
 * direction and density the outline is made for, and the outline last made.
 */
public class FocusStateScope {
    public OutlineShape shape;
    public boolean focusable;
    /** The layer's size, packed width and height. */
    public long timestamp;
    public LayoutDirection hint;
    /** The density the outline is made for. */
    public Object input;
    /** The outline made for the current shape, size, direction and density. */
    public Object output;
}
