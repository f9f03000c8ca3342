package app.assistant;

/** SO source that hands the library to System.loadLibrary, which searches the system paths. */
public final class SystemLoadSoSource extends NativeLibSource {

    public SystemLoadSoSource(int ignored) {
    }

    @Override
    public int loadLibrary(String soName, int loadFlags) {
        System.loadLibrary(SoLoaderState.shortNameOf(soName));
        return LOAD_RESULT_LOADED;
    }
}
