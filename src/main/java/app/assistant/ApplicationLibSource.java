package app.assistant;

import android.content.Context;

import java.io.File;

/** SO source for the application's own native library directory (ApplicationInfo.nativeLibraryDir). */
public final class ApplicationLibSource extends NativeLibSource {
    public final Context context;
    /** Null when the application has no native library directory. */
    public File libraryDir;

    public ApplicationLibSource(Context context) {
        this.context = context;
        this.libraryDir = nativeLibraryDir(context);
    }

    private static File nativeLibraryDir(Context context) {
        String dir = context.getApplicationInfo().nativeLibraryDir;
        return dir == null ? null : new File(dir);
    }

    /**
     * Reads the directory again (it moves when the application is updated). Returns true when it
     * changed.
     */
    public synchronized boolean checkAndMaybeUpdate() {
        File current = nativeLibraryDir(context);
        if (current == null ? libraryDir == null : current.equals(libraryDir)) {
            return false;
        }
        SoLoaderLogger.log("Native library directory updated from " + libraryDir + " to " + current);
        libraryDir = current;
        return true;
    }

    @Override
    public synchronized int loadLibrary(String soName, int loadFlags) {
        if (libraryDir == null) {
            return LOAD_RESULT_NOT_FOUND;
        }
        File file = new File(libraryDir, soName);
        if (!file.exists()) {
            return LOAD_RESULT_NOT_FOUND;
        }
        ApplicationLoaderDelegate loader = SoLoaderState.loaderDelegate;
        if (loader != null) {
            loader.load(file.getAbsolutePath(), loadFlags);
        } else {
            System.load(file.getAbsolutePath());
        }
        return LOAD_RESULT_LOADED;
    }

    @Override
    public String toString() {
        return getName() + "[" + libraryDir + "]";
    }
}
