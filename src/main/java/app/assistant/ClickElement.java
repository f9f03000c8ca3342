package app.assistant;

/**
 * A modifier element that makes its node clickable: what a tap on the node runs. The host view
 * finds these to deliver clicks (see AndroidComposeView.performClick).
 */
public interface ClickElement extends Modifier2.Element {
    boolean isClickEnabled();

    /** Runs the click action. */
    void click();
}
