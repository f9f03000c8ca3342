package app.assistant;

/** A forwarding holder over a value that is already there; toString shows the value. */
public final class ImmediateFuture extends FutureValueHolder {
    public final Object value;

    public ImmediateFuture(Object value) {
        this.value = value;
    }
}
