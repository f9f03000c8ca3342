package app.assistant;

/**
 * A subscription's callback: the handler it refreshes (SubscribeRefreshTask) or tells of an updated
 * key (SubscribeUpdateTask).
 */
public final class SubscribeCallback {
    /** What a subscription is told. */
    public interface Handler {
        void refresh();

        void update(String key);
    }

    public final Handler handler;

    public SubscribeCallback(Handler handler) {
        this.handler = handler;
    }
}
