package app.assistant;

/**
 * Base of the versioned parcel readers (ParcelReader): the caches of read methods, write methods
 * and parcelizer classes, looked up by name.
 */
public abstract class BaseParcelReader {
    public final LazyArgs readCache;
    public final LazyArgs writeCache;
    public final LazyArgs parcelizerCache;

    public BaseParcelReader(LazyArgs readCache, LazyArgs writeCache, LazyArgs parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }
}
