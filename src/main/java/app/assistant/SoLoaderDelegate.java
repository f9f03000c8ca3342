package app.assistant;

/** Loader delegate that loads through the SO sources kept in SoLoaderState. */
public final class SoLoaderDelegate extends NativeLibLoader {

    public SoLoaderDelegate(int ignored) {
    }

    @Override
    public boolean loadLibraryWithFlags(String shortName, int flags) {
        return SoLoaderState.loadLibrary(shortName, flags);
    }
}
