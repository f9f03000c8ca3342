package app.assistant;

/** The globals Garvoria's component registry resolves shared values from; set at setup. */
public final class GarvoriaRegistry {
    public static GarvoriaGlobals globals;

    private GarvoriaRegistry() {
    }
}
