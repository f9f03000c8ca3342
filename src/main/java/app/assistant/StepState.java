package app.assistant;

/** Element state holding the current step (type 16529). */
public final class StepState {
    public int step;

    public StepState(int step) {
        this.step = step;
    }
}
