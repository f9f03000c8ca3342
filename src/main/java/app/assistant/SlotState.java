package app.assistant;

/** Element state holding the index of the slot shown (type 14001). */
public final class SlotState {
    public int slot;

    public SlotState(int slot) {
        this.slot = slot;
    }
}
