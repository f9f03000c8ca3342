package app.assistant;

/** Where content sits on the vertical axis (Compose's Alignment.Vertical). */
public interface AlignmentKey {
    /** The top offset of content of height size in a space of height space. */
    int align(int size, int space);
}
