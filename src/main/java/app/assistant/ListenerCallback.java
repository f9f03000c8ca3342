package app.assistant;

/**
 * Registers an EventListener on the message bus: each message of the class it is registered for
 * reaches the listener's onEvent, with the bus as its source.
 */
public final class ListenerCallback extends Callback2 {
    public final EventListener listener;

    public ListenerCallback(EventListener listener) {
        super(null);
        this.listener = listener;
    }

    @Override
    public void deliver(MessageBus bus, Object message) {
        listener.onEvent(bus, (ArgsSerializable) message);
    }
}
