package app.assistant;

/** Installs the app's Garvoria environment once per process; lock on INSTANCE to check and set. */
public final class GarvoriaInitializer {
    public static final GarvoriaInitializer INSTANCE = new GarvoriaInitializer();
    /** True once the environment and the registry globals are installed. */
    public static boolean initialized;

    private GarvoriaInitializer() {
    }
}
