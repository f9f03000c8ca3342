package app.assistant;

/**
 * A message posted on the typeahead/assistant message bus. The message is its own payload: every
 * accessor returns the message object (implementations may override one of them to return their
 * own reference), and a subscriber casts what it gets to the message type it subscribed to.
 */
public interface ArgsSerializable {
    /** The message itself. */
    default Object resolve() {
        return this;
    }

    default Object getSelf() {
        return resolve();
    }

    default Object get() {
        return resolve();
    }

    default Object create() {
        return resolve();
    }

    /** The payload a subscriber reads; the message itself. */
    default Object getData() {
        return resolve();
    }

    default Object getRequest() {
        return resolve();
    }

    default Object getValue() {
        return resolve();
    }
}
