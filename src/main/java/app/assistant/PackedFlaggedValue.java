/*
 * Immutable FlaggedBase subtype carrying a packed long value and a boolean flag.
 */
package app.assistant;

public final class PackedFlaggedValue extends FlaggedBase {

    public final long packedValue;
    public final boolean flag;

    public PackedFlaggedValue(long packedValue, boolean flag) {
        this.packedValue = packedValue;
        this.flag = flag;
    }
}
