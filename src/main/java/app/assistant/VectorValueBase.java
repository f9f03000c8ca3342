package app.assistant;

/** A vector of floats an animation moves (Compose's AnimationVector); subclasses hold the components. */
public abstract class VectorValueBase {
}
