package app.assistant;

/** The state of a tracked operation: {@link InProgressState}, {@link SuccessState} or {@link FailureState}. */
public abstract class ProgressStateBase {
}
