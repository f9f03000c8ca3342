package app.assistant;

/** Loader delegate used when the SO loader is switched off: plain System.loadLibrary. */
public final class SystemLoaderDelegate extends NativeLibLoader {

    public SystemLoaderDelegate(int ignored) {
    }

    @Override
    public boolean loadLibraryWithFlags(String shortName, int flags) {
        System.loadLibrary(shortName);
        return true;
    }
}
