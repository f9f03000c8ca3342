package app.assistant;

/** Which side of its anchor a popover is placed on. */
public enum PopoverPlacement {
    TOP,
    BOTTOM
}
