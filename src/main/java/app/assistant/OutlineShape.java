package app.assistant;

/** A shape that gives the outline of a layer for its size, layout direction and density. */
public interface OutlineShape {
    Object resolve(Object density, LayoutDirection layoutDirection, long size);
}
