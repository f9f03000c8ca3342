package app.assistant;

/** The MobileConfig universe a manager serves (its type number). */
public final class AppContext2 {
    private final int value;

    public AppContext2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
