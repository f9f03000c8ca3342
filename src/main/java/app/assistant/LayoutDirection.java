package app.assistant;

/** Direction in which a layout places its children along the horizontal axis. */
public enum LayoutDirection {
    /** Left to right. */
    Ltr,
    /** Right to left. */
    Rtl
}
