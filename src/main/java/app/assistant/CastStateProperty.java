/*
 * Observable casting flag tied to its owning handler and seeded with the given starting state.
 */
package app.assistant;

public final class CastStateProperty extends ObservableProperty {
    public final CastingConnectionHandler owner;

    public CastStateProperty(CastingConnectionHandler castingConnectionHandler, Object isCastingOngoing) {
        super();
        this.owner = castingConnectionHandler;
        super.value = isCastingOngoing;
    }
}
