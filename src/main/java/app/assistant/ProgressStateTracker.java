package app.assistant;

/**
 * Publishes the current {@link ProgressStateBase} and resolves {@code timer} once a success or
 * failure state is set.
 */
public final class ProgressStateTracker implements ProgressStates {

  public final MutableStateCell stateCell = new MutableStateCell(0);
  public final StubTimer timer = new StubTimer(0);

  public ProgressStateTracker() {
    setState(ProgressStates.IN_PROGRESS);
  }

  /**
   * The main-thread task is posted only when the cell held NULL_SENTINEL before this swap, so
   * further sets before it is reset add no extra posts. The post happens outside the lock.
   */
  public final void setState(ProgressStateBase newState) {
    StateCell stateCell = this.stateCell;
    boolean postNeeded;
    synchronized (stateCell.lock) {
      postNeeded = stateCell.value == StateCell.NULL_SENTINEL;
      stateCell.value = newState;
    }
    if (postNeeded) {
      MainThreadExecutor.getInstance().post(stateCell.listenerTask);
    }
    // Only success and failure states resolve timer; any other state only updates the cell.
    if (newState instanceof SuccessState) {
      this.timer.onSuccess(newState);
    } else if (newState instanceof FailureState) {
      FailureState failureState = (FailureState) newState;
      this.timer.onFailure(failureState.cause);
    }
  }
}
