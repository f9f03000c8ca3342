package app.assistant;

/**
 * Native library loading. The static methods are what the JNI classes call; an instance is the
 * delegate that does the loading, installed once by the application in SoLoaderDelegateHolder
 * (SoLoaderDelegate, which walks the SO sources, or SystemLoaderDelegate when the loader is
 * switched off). Every static variant loads lib&lt;shortName&gt;.so; a library that cannot be
 * loaded throws UnsatisfiedLinkError, which the callers handle themselves.
 */
public abstract class NativeLibLoader {

    /**
     * Returns true when this call loaded the library, false when it was loaded before. With no
     * delegate installed yet (the application has not started), the library goes straight to
     * System.loadLibrary, as the loader does off Android.
     */
    public static boolean loadLibrary(String shortName, int flags) {
        NativeLibLoader delegate;
        synchronized (SoLoaderDelegateHolder.class) {
            delegate = SoLoaderDelegateHolder.delegate;
        }
        if (delegate == null) {
            System.loadLibrary(shortName);
            return true;
        }
        return delegate.loadLibraryWithFlags(shortName, flags);
    }

    public static boolean loadLibrary(String shortName) {
        return loadLibrary(shortName, 0);
    }

    public static boolean load(String shortName) {
        return loadLibrary(shortName, 0);
    }

    public static boolean ensureLoaded(String shortName) {
        return loadLibrary(shortName, 0);
    }

    public static boolean tryLoad(String shortName, int flags) {
        return loadLibrary(shortName, flags);
    }

    public static boolean loadWithFlags(String shortName, int flags) {
        return loadLibrary(shortName, flags);
    }

    public static boolean trace(String shortName, int flags) {
        return loadLibrary(shortName, flags);
    }

    /** Loads lib&lt;shortName&gt;.so; true when this call loaded it. */
    public abstract boolean loadLibraryWithFlags(String shortName, int flags);
}
