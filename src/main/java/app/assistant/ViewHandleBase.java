package app.assistant;

/**
 * Base of the handles that keep a view for a rendered unit (ViewHandle); the handles hold the
 * state themselves.
 */
public abstract class ViewHandleBase {
}
