package app.assistant;

/** A node that can be given a key: whether it is focusable, and its key. */
public interface FocusKeySource {
    boolean isFocusable();

    Object getFocusKey();
}
