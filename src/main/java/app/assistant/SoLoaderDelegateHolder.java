package app.assistant;

/**
 * The loader delegate the static NativeLibLoader methods use. Read and written under this
 * class's lock; the first delegate stored stays.
 */
public final class SoLoaderDelegateHolder {
    public static NativeLibLoader delegate;

    private SoLoaderDelegateHolder() {
    }
}
