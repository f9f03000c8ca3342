package app.assistant;

import kotlin.jvm.functions.Function0;

/**
 * The read block of a snapshot flow, picked by kind, over target. The first commit holds no body
 * for any kind (SuspendBlock 1 makes kind 6), so invoking it throws.
 */
public final class SnapshotReader implements Function0 {
    public final Object target;
    public final int kind;

    public SnapshotReader(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public static SnapshotReader of(Object target, int kind) {
        return new SnapshotReader(target, kind);
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("SnapshotReader kind " + kind + " has no body in this build");
    }
}
