package app.assistant;

/** Element state holding a float, starting at the node's value (type 16160). */
public final class FloatState {
    public float value;

    public FloatState(float value) {
        this.value = value;
    }
}
