package app.assistant;

/**
 * Single-method callback that receives a ChangeEvent, so it can be written as a lambda.
 */
public interface ChangeListener {
    void onChanged(ChangeEvent changeEvent);
}
