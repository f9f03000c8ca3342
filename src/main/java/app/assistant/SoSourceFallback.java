package app.assistant;

/**
 * What the loader tries after the SO sources failed on a library: the application's own native
 * library directory, read again first in case the application was moved.
 */
public final class SoSourceFallback {
    public final ApplicationLibSource applicationSource;

    public SoSourceFallback(ApplicationLibSource applicationSource) {
        this.applicationSource = applicationSource;
    }

    /**
     * Returns the load result of the application directory: LOAD_RESULT_NOT_FOUND when the
     * library is not there either, so the caller reports its own failure.
     */
    public int recover(String soName, int loadFlags) {
        if (applicationSource == null) {
            return NativeLibSource.LOAD_RESULT_NOT_FOUND;
        }
        applicationSource.checkAndMaybeUpdate();
        return applicationSource.loadLibrary(soName, loadFlags);
    }
}
