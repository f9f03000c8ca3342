package app.assistant;

/**
 * A node that draws a press/hover/focus indication. MultiStepCoroutine body 3 collects the
 * interactions of {@link #events} (a {@link SharedFlowWrapper}) and keeps the three flags current.
 */
public class IndicationNode {
    /** The interaction source whose interactions are shown. */
    public final Object events;
    public boolean isPressed;
    public boolean isHovered;
    public boolean isFocused;
    /** Counts the flag changes, so a drawer can tell that it must redraw. */
    public int invalidations;

    public IndicationNode(Object events) {
        this.events = events;
    }
}
