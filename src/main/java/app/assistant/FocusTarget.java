package app.assistant;

/** A modifier node that can take focus. */
public class FocusTarget extends Handle {
}
