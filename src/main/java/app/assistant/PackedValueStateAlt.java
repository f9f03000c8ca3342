/*
 * Mutable state record pairing a packed long value with an AnimationData and a started flag.
 */
package app.assistant;

public final class PackedValueStateAlt extends StateHolderBase {
    public long value;
    public AnimationData animation;
    public boolean started;
}
