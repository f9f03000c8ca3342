package app.assistant;

/**
 * A measured layout that places its own children (Compose's LookaheadCapablePlaceable); value is
 * the Sink its children are placed in, which Layout2 hands to a placement block.
 */
public abstract class Payload extends Source {
    public Sink value = new Sink();
}
