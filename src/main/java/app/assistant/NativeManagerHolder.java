package app.assistant;

/** State shared by the native MobileConfig managers of the process. */
public final class NativeManagerHolder {
    /** The config-change listener every manager registers; made with the first manager. */
    public static NonDiConfigChangeListener changeListener;

    private NativeManagerHolder() {
    }
}
