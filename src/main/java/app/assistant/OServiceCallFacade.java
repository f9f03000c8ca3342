package app.assistant;

/** The calls an analytics ServiceManager makes to the OS service. */
public final class OServiceCallFacade {
    public OServiceCallFacade() {
    }

    public OServiceCallFacade(int unused) {
    }
}
