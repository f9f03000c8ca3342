/*
 * Same shape as PackedFlaggedValue: an immutable packed long plus a boolean flag.
 */
package app.assistant;

public final class PackedFlaggedValueAlt extends FlaggedBase {
    public final long packedValue;
    public final boolean flag;

    public PackedFlaggedValueAlt(long packedValue, boolean flag) {
        this.packedValue = packedValue;
        this.flag = flag;
    }
}
