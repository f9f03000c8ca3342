package app.assistant;

/**
 * Implementers report whether they run, run with a value through a continuation, and take a result
 * on cancel.
 */
public interface AnimationHost {

    boolean isRunning();

    Object runAnimation(Object value, ContinuationRef continuation);

    void onCancel(Object resultValue);
}
