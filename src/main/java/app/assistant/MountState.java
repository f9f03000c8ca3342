/*
 * Mutable holder whose IntHolder state starts null and whose count starts at 0.
 */
package app.assistant;

public final class MountState {
    public IntHolder state;
    public int count;
}
