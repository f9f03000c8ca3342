/*
 * Holds a descriptor's names and numeric settings and packs the numeric part into one long. The
 * two names are mutable and play no part in pack().
 */
package app.assistant;

public final class PackedDescriptor {
    public final int row;
    public String primaryName;
    public String secondaryName;
    public final int sourceId;
    public final int column;
    public final int flags;
    public final int kind;
    public final int generation;
    public final boolean pinned;
    public final boolean dirty;

    public PackedDescriptor(String primaryName, String secondaryName, int sourceId,
                             int row, int column, int flags, int kind,
                             int generation, boolean pinned, boolean dirty) {
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.sourceId = sourceId;
        this.row = row;
        this.column = column;
        this.flags = flags;
        this.kind = kind;
        this.generation = generation;
        this.pinned = pinned;
        this.dirty = dirty;
    }

    // Packs the descriptor fields into a single long.
    public final long pack() {
        int kind = this.kind;
        int row = this.row;
        int column = this.column;
        int flags = this.flags;
        int generation = this.generation;
        boolean pinned = this.pinned;
        // Layout, for values that fit their fields: generation from bit 54, dirty at bit 61,
        // pinned at bit 60, kind from bit 48, row from bit 32, column from bit 16, flags in the
        // low bits. Wider values spill into neighbouring fields. Example: row 1, column 2, flags 3
        // and all else zero gives (65538 << 16) | 3 = 0x100020003.
        return (long) generation << 54 | (0L << 62 | (dirty ? 1L : 0L) << 61 | (pinned ? 1152921504606846976L : 0L)) | (long) kind << 48
                | BoxedFlags.toUnsignedLong((row << 16) + column) << 16 | flags;
    }
}
