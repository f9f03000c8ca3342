/*
 * Immutable pairing of a tree node with a payload, the input that LayoutMeasurer.measure receives.
 */
package app.assistant;

public final class MeasureInput {
    public final TreeContext node;
    public final Object payload;

    public MeasureInput(TreeContext treeContext, Object obj) {
        this.node = treeContext;
        this.payload = obj;
    }
}
