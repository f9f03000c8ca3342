/*
 * Progress state whose toString is IN_PROGRESS; ProgressStates holds the shared instance.
 */
package app.assistant;

public final class InProgressState extends ProgressStateBase {

    public InProgressState() {
    }

    public InProgressState(final int i) {
    }

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
