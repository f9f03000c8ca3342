package app.assistant;

/**
 * Writes the fields of one analytics event into its store. Bundles and lists are opaque to the
 * caller: each comes from this writer (getExtras, putNestedBundle, newListFor, appendNewBundle)
 * and goes back into it.
 */
public interface EventWriter {
    /** Adds a new empty bundle to the list and returns it. */
    Object appendNewBundle(Object bundleList);

    /** Stores the list's bundles under key in the parent bundle. */
    void putBundleList(Object parentBundle, Object bundleList, String key);

    /** The top-level extras bundle, whatever the argument. */
    Object getExtrasFor(Object obj);

    void putBoolean(Object bundle, String key, boolean value);

    void putBooleanArray(Object bundle, String key, String[] value);

    void putDouble(Object bundle, String key, double value);

    void putDoubleArray(Object bundle, String key, String[] value);

    void putInt(Object bundle, String key, int value);

    void putIntArray(Object bundle, String key, int[] value);

    void putLong(Object bundle, String key, long value);

    void putLongArray(Object bundle, String key, long[] value);

    void putMixedArray(Object bundle, String key, String[] value);

    /** Creates a bundle under key in the given bundle and returns it. */
    Object putNestedBundle(Object bundle, String key);

    void putString(Object bundle, String key, String value);

    void putStringArray(Object bundle, String key, String[] value);

    void putEventTimestamp(Object bundle, long value);

    /** The event's extras bundle. */
    Object getExtras();

    /** A new empty list for the named list field. */
    Object newListFor(Object list, String name);
}
