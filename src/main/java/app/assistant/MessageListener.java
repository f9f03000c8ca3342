package app.assistant;

/** Told of each message a looper dispatches, with the record that times it. */
public interface MessageListener {
    void onMessageStart(MessageRecord record);

    void onMessageEnd(MessageRecord record);
}
