/*
 * Progress state whose toString is SUCCESS; ProgressStates holds the shared instance.
 */
package app.assistant;

public final class SuccessState extends ProgressStateBase {

    public SuccessState() {
    }

    public SuccessState(final int i) {
    }

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
