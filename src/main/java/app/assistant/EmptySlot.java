/*
 * A SlotMarker carrying no data; the int constructor ignores its argument.
 */
package app.assistant;

public final class EmptySlot implements SlotMarker {
    public EmptySlot() {
    }

    public EmptySlot(int i) {
    }
}
