package app.assistant;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * State of the SO loader, set up by AssistantApplication.onCreate: the SO sources (null until
 * initialized), the application source with its fallback, and the file loader.
 */
public final class SoLoaderState {
    public static final ReentrantReadWriteLock sourcesLock = new ReentrantReadWriteLock();
    /** Written under the write lock of sourcesLock; null until the loader is initialized. */
    public static volatile NativeLibSource[] soSources;
    /** Bumped each time soSources is replaced. */
    public static final AtomicInteger sourcesVersion = new AtomicInteger();
    /** False when the manifest switches the loader off. */
    public static boolean enabled = true;
    /** 0 = not computed yet, 1 = regular app, 2 = system app, 3 = updated system app. */
    public static int appType;
    public static Context context;
    public static ApplicationLibSource applicationSource;
    public static SoSourceFallback sourceFallback;
    public static ApplicationLoaderDelegate loaderDelegate;
    /** File names (lib&lt;name&gt;.so) of the libraries loaded so far. */
    private static final Set<String> loadedLibraries = new HashSet<>();

    private SoLoaderState() {
    }

    public static boolean isInitialized() {
        if (soSources != null) {
            return true;
        }
        sourcesLock.readLock().lock();
        try {
            return soSources != null;
        } finally {
            sourcesLock.readLock().unlock();
        }
    }

    /** "lib" + name + ".so" for a short name such as "fbjni". */
    public static String soNameOf(String shortName) {
        return "lib" + shortName + ".so";
    }

    /** The short name back from a file name: "libfbjni.so" gives "fbjni". */
    public static String shortNameOf(String soName) {
        if (soName.startsWith("lib") && soName.endsWith(".so") && soName.length() > 6) {
            return soName.substring(3, soName.length() - 3);
        }
        return soName;
    }

    /**
     * Loads lib&lt;shortName&gt;.so from the first SO source that has it; when the sources fail
     * (not found, or UnsatisfiedLinkError), the application source fallback gets one try before
     * the failure is thrown. Returns false when the library was loaded before.
     */
    public static boolean loadLibrary(String shortName, int flags) {
        String soName = soNameOf(shortName);
        synchronized (loadedLibraries) {
            if (loadedLibraries.contains(soName)) {
                return false;
            }
        }
        int result = NativeLibSource.LOAD_RESULT_NOT_FOUND;
        UnsatisfiedLinkError failure = null;
        sourcesLock.readLock().lock();
        try {
            NativeLibSource[] sources = soSources;
            if (sources == null) {
                throw new IllegalStateException("SoLoader.init() not yet called");
            }
            for (NativeLibSource source : sources) {
                try {
                    result = source.loadLibrary(soName, flags);
                } catch (UnsatisfiedLinkError e) {
                    SoLoaderLogger.log("Error loading " + soName + " from " + source + ": " + e.getMessage());
                    failure = e;
                    break;
                }
                if (result != NativeLibSource.LOAD_RESULT_NOT_FOUND) {
                    break;
                }
            }
        } finally {
            sourcesLock.readLock().unlock();
        }
        if (result == NativeLibSource.LOAD_RESULT_NOT_FOUND) {
            SoSourceFallback fallback = sourceFallback;
            if (fallback != null) {
                result = fallback.recover(soName, flags);
            }
        }
        if (result == NativeLibSource.LOAD_RESULT_NOT_FOUND) {
            if (failure != null) {
                throw failure;
            }
            throw new UnsatisfiedLinkError("couldn't find DSO to load: " + soName);
        }
        synchronized (loadedLibraries) {
            loadedLibraries.add(soName);
        }
        return true;
    }
}
