package app.assistant;

/** Lets every slow message through. */
public final class PassiveMessageFilter implements MessageFilter {
    @Override
    public boolean accept(MessageRecord record, long durationMs) {
        return true;
    }
}
