package app.assistant;

public abstract class PackedLongUtils {
    // Decrements the count kept in the low six bits once it has reached 16.
    public static final long decrementPackedCount(long packed) {
        long count = packed & 63L;
        if (count < 16L) {
            return packed;
        }
        // Example: packed 0x54 has count 20 and becomes 0x53. Bits above the low six are kept.
        return (packed & ~63L) | (count - 1L);
    }
}
