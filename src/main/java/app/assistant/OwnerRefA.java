/*
 * Wraps a SubscriberEntry as an ArgsSerializable whose getSelf returns the wrapper itself; the
 * entry must be non-null.
 */
package app.assistant;

public final class OwnerRefA implements ArgsSerializable {
    public SubscriberEntry state;
    public final OwnerRefA self;

    public OwnerRefA(SubscriberEntry ownerState) {
        Preconditions2.checkNotNullArg(ownerState, 0);
        this.state = ownerState;
        this.self = this;
    }

    @Override
    public final Object getSelf() {
        return this.self;
    }
}
