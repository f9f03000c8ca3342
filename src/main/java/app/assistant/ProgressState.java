package app.assistant;

/** The step progress a first-run screen shows: step currentStep (from 0) of stepCount. */
public final class ProgressState {
    public final int stepCount;
    public final int currentStep;

    public ProgressState(int stepCount, int currentStep) {
        this.stepCount = stepCount;
        this.currentStep = currentStep;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProgressState && ((ProgressState) other).stepCount == stepCount
                && ((ProgressState) other).currentStep == currentStep;
    }

    @Override
    public int hashCode() {
        return stepCount * 31 + currentStep;
    }

    @Override
    public String toString() {
        return "ProgressState(" + (currentStep + 1) + "/" + stepCount + ")";
    }
}
