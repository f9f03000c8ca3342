package app.assistant;

/** A resource that can be closed; ValueProvider 7 reads whether it is closed from closeHandler. */
public final class CloseStateHolder {
    public final CloseBarrier closeHandler;

    public CloseStateHolder(CloseBarrier closeHandler) {
        this.closeHandler = closeHandler;
    }
}
