package app.assistant;

/** The base of {@link ComposerImpl}, for helpers that take the composer under this name. */
public abstract class ComposerContextImpl implements Composer {
    /** Stores value in the slot just read by rememberedValue. */
    public static void updateRememberedValue(ComposerContextImpl composer, Object value) {
        composer.updateRememberedValue(value);
    }
}
