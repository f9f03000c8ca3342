package app.assistant;

/**
 * The app's loader of downloadable code modules, as handed to the model loader: every module is
 * part of the app here, so there is nothing to download.
 */
public final class VoltronModuleLoaderStub {
    public final int flags;

    public VoltronModuleLoaderStub(int flags) {
        this.flags = flags;
    }
}
