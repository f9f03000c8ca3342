package app.assistant;

/**
 * Single-method interface for anything that can be closed without arguments.
 */
public interface Dismissible {
    public abstract void dismiss();
}
