package app.assistant;

/**
 * The bounds of the child a bring-into-view request is for, read anew each time: what the
 * child's supplier gives (null while the child has none).
 */
public final class BoundsProvider implements FloatSupplier {
    public final ViewRequester requester;
    public final SeekableScope scope;
    public final FloatSupplier supplier;

    public BoundsProvider(ViewRequester requester, SeekableScope scope, FloatSupplier supplier) {
        this.requester = requester;
        this.scope = scope;
        this.supplier = supplier;
    }

    @Override
    public Object invoke() {
        return supplier.invoke();
    }
}
