package app.assistant;

/** A place native libraries are loaded from (an SO source). */
public abstract class NativeLibSource {
    /** The source does not have the library. */
    public static final int LOAD_RESULT_NOT_FOUND = 0;
    /** The source loaded the library. */
    public static final int LOAD_RESULT_LOADED = 1;

    /**
     * Loads soName (the file name, lib&lt;name&gt;.so). Returns LOAD_RESULT_NOT_FOUND when this
     * source does not have it; a library that is there but cannot be loaded throws
     * UnsatisfiedLinkError.
     */
    public abstract int loadLibrary(String soName, int loadFlags);

    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return getName();
    }
}
