/*
 * Mutable slot for the current PendingCallbacks, swapped for a new one whenever the outermost
 * transaction ends.
 */
package app.assistant;

public final class PendingHolder {
    public PendingCallbacks callbacks = new PendingCallbacks();
}
