package app.assistant;

/** A forwarding holder over a future kept in a holder; toString shows that future. */
public final class WrappedFutureHolder extends FutureValueHolder {
    /** Holds the future that the forwarding holder stands for. */
    public static final class Holder {
        public final Object future;

        public Holder(Object future) {
            this.future = future;
        }
    }

    public final Holder holder;

    public WrappedFutureHolder(Holder holder) {
        this.holder = holder;
    }
}
