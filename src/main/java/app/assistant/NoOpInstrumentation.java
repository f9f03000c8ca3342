/*
 * OperationInstrumentation with no behaviour; the int constructor argument is ignored.
 */
package app.assistant;

public final class NoOpInstrumentation implements OperationInstrumentation {
    public NoOpInstrumentation() {}

    public NoOpInstrumentation(int i) {}
}
