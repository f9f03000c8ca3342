package app.assistant;

/** What a Garvoria callback hands back to the code that called it: the evaluated value as is. */
public final class Results {
    private Results() {
    }

    public static Object wrap(Object value) {
        return value;
    }
}
