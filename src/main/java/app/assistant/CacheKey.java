/*
 * Immutable value key made of offset, length, width and height. equals and hashCode use the same
 * four fields, so equal keys land on the same hash-map entry.
 */
package app.assistant;

import java.util.Arrays;

public final class CacheKey {
    public final int height;
    public final long offset;
    public final int width;
    public final long length;
        
    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object == null || !(object instanceof CacheKey)) {
                return false;
            }
            CacheKey cachekey = (CacheKey)object;
            if (height != cachekey.height || offset != cachekey.offset || width != cachekey.width || length != cachekey.length)
            {
                return false;
            }
        }
        return true;
    }

    /** The key as text, for logs and for the id of its cache file. */
    public final String describe() {
        // For offset 10, length 200, width 64 and height 48 this gives "10:200:64x48".
        return offset + ":" + length + ":" + width + "x" + height;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {
            Integer.valueOf(height), Long.valueOf(offset), Integer.valueOf(width), Long.valueOf(length)
        });
    }

    /**
     * Parameters arrive as offset, width, height, length, which is not the order the fields are
     * declared in, so callers must pass them in this order.
     */
    public CacheKey(long l, int i, int j, long k) {
        width = i;
        height = j;
        offset = l;
        length = k;
    }
    
}
