package app.assistant;

/** A scope that knows the layout direction it works in. */
public interface LayoutDirectionScope {
    LayoutDirection getLayoutDirection();
}
