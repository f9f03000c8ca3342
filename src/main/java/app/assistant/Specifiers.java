package app.assistant;

/** Parts of a MobileConfig config id (specifier). */
public final class Specifiers {
    private Specifiers() {
    }

    /** The config's type, in the id's top two bits (0 for the ids of this app). */
    public static int getConfigType(long config) {
        return (int) (config >>> 62 & 3L);
    }
}
