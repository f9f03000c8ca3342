package app.assistant;

/** Element state holding a position (type 13768). */
public final class PositionState {
    public int position;

    public PositionState(int position) {
        this.position = position;
    }
}
