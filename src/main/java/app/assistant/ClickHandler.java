package app.assistant;

/** What a link of a text does when clicked (Compose's LinkInteractionListener): runs action. */
public final class ClickHandler {
    public final FloatSupplier action;

    public ClickHandler(FloatSupplier action) {
        this.action = action;
    }

    /** The link was clicked. */
    public void onClick(Object link) {
        action.invoke();
    }
}
