package app.assistant;

/** A layout delegate that is placed through its tree's lookahead delegate. */
public interface PlacingNode {
}
