package app.assistant;

/** Element state holding two values (type 13538). */
public final class PairState {
    public Object first;
    public Object second;

    public PairState(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
