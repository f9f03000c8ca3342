/*
 * Holds one shared ButtonPolicy instance, a NoOpImpl that declares no members.
 */
package app.assistant;

public abstract class ButtonDefaults {
    public static final ButtonPolicy noOp = new NoOpImpl();
}
