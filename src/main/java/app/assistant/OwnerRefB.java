/*
 * Wraps a SubscriberEntry as an ArgsSerializable whose getSelf returns itself; unlike OwnerRefA,
 * it accepts a null entry.
 */
package app.assistant;

public final class OwnerRefB implements ArgsSerializable {
    public SubscriberEntry state;
    public final OwnerRefB self;

    public OwnerRefB(SubscriberEntry ownerState) {
        this.state = ownerState;
        this.self = this;
    }

    @Override
    public final Object getSelf() {
        return this.self;
    }
}
