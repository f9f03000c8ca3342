package app.assistant;

/** What a closable resource's closing goes through: whether it is active, and whether closing is done. */
public interface CloseBarrier {
    boolean isActive();

    boolean isDone();
}
