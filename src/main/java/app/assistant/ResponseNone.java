package app.assistant;

/** No card: the assistant shows no visual response. */
public final class ResponseNone extends CardData {
    public static final ResponseNone INSTANCE = new ResponseNone();

    private ResponseNone() {
    }

    @Override
    public String toString() {
        return "None";
    }
}
