/*
 * A ButtonPolicy that declares no members, used as the shared ButtonDefaults.noOp instance.
 */
package app.assistant;

public final class NoOpImpl implements ButtonPolicy {
}
