package app.assistant;

/** A modifier node that can take focus. */
public class FocusTarget extends Handle {
    /** The pin its pinnable container keeps on it while focused, or null. */
    public androidx.compose.ui.layout.PinnableContainer.PinnedHandle focus;
}
