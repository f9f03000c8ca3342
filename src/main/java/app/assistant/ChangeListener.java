package app.assistant;

/**
 * Single-method callback that receives a AudioEffect, so it can be written as a lambda.
 */
public interface ChangeListener {
    void onChanged(AudioEffect changeEvent);
}
