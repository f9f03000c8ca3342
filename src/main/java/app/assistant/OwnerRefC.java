package app.assistant;

public final class OwnerRefC implements ArgsSerializable {
    public StreamOwnerState state;
    public final OwnerRefC self;

    /**
     * Unlike OwnerRefA, a null state is accepted without checking.
     */
    public OwnerRefC(StreamOwnerState ownerState) {
        this.state = ownerState;
        this.self = this;
    }

    @Override
    public final Object getSelf() {
        return this.self;
    }
}
