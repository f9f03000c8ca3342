package app.assistant;

/** One thread blocked in a future's get(), linked to the next waiter. */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;

    /** A waiter for the calling thread. */
    public WaiterNode() {
        this.thread = Thread.currentThread();
    }
}
