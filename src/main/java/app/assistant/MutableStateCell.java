package app.assistant;

/** A {@link StateCell} its owner posts to. */
public class MutableStateCell extends StateCell {
    /** The int argument carries nothing. */
    public MutableStateCell(int unused) {
    }
}
