/*
 * Mutable state record pairing a packed long value with a ListNode animation and a started flag.
 */
package app.assistant;

public final class PackedValueState extends StateHolderBase {
    public long value;
    public ListNode animation;
    public boolean started;
}
