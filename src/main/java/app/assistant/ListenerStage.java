package app.assistant;

/** A listener that takes part in the observer's chain of stages (the message tracker). */
public interface ListenerStage extends MessageListener {
}
