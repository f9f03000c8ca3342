package app.assistant;

/** What a scrolled body does when it is pulled past its ends (Compose's overscroll effect). */
public enum OverscrollBehavior {
    /** The platform's stretch. */
    DEFAULT,
    /** Nothing. */
    NONE
}
