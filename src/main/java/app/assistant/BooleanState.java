/*
 * ActiveState whose activity is a mutable flag that starts off false.
 */
package app.assistant;

public final class BooleanState implements ActiveState {
    public boolean enabled = false;

    @Override
    public boolean isActive() {
        return this.enabled;
    }
}
