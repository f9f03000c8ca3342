package app.assistant;

/** Takes values handed to it (LambdaSwitch kind 0). */
public interface ValueSink {
    void accept(Object value);
}
