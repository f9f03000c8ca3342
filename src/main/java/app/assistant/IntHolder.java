/*
 * Immutable wrapper around one int, held by MountState as its state.
 */
package app.assistant;

public final class IntHolder {
    public final int value;

    public IntHolder(int i) {
        this.value = i;
    }
}
