package app.assistant;

/** A scope with a size (packed as a Compose Size) and a layout direction, as an outline is made in. */
public interface SizedScope {
    long getSize();

    LayoutDirection getLayoutDirection();
}
