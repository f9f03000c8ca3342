package app.assistant;

/** A marker value told apart by its int (EmptyConstants.EMPTY is token 0). */
public final class IntToken {
    public final int value;

    public IntToken(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "IntToken(" + value + ")";
    }
}
