/*
 * Unpacks a long into a width from the high 32 bits and a height from the low 32, rejecting
 * negatives.
 */
package app.assistant;

public final class PackedSize {
    public final int width;
    public final int height;

    /**
     * (3L << 32) | 5 gives width 3 and height 5; a low half at or above 2^31 turns negative in the
     * int cast and throws.
     */
    public PackedSize(long j) {
        int high32 = (int) (j >> 32);
        this.width = high32;
        int low32 = (int) (j & 4294967295L);
        this.height = low32;
        if (high32 < 0) {
            throw StringUtils.errorWithValue("width must be >= 0, but was: ", high32);
        } else if (low32 < 0) {
            throw StringUtils.errorWithValue("height must be >= 0, but was: ", low32);
        }
    }
}
