package app.assistant;

/** A flow that transforms each upstream value: transform(collector, value, continuation). */
public final class TransformHolder {
    public final TernaryFunction transform;

    public TransformHolder(TernaryFunction transform) {
        this.transform = transform;
    }
}
