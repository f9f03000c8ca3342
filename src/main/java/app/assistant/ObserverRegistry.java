package app.assistant;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The snapshot-read observer of a compose host (Compose's OwnerSnapshotObserver): the states a
 * scope reads while its block runs are recorded, and a later change of any of them calls the
 * scope's change function through the host's executor.
 */
public final class ObserverRegistry {
    public final ReadObserver observer;

    /** executor runs a change notification (a no-argument function), on the host's thread. */
    public ObserverRegistry(Function1<Function0<Unit>, Unit> executor) {
        this.observer = new ReadObserver(new SnapshotStateObserver(executor));
    }

    /** Starts reporting changes. */
    public void startObserving() {
        observer.states.start();
    }

    /** Stops reporting changes and forgets every scope's reads. */
    public void stopObserving() {
        observer.states.stop();
        observer.states.clear();
    }

    /** Runs blocks recording what they read, per scope. */
    public static final class ReadObserver {
        public final SnapshotStateObserver states;

        ReadObserver(SnapshotStateObserver states) {
            this.states = states;
        }

        /**
         * Runs block and records the states it reads for scope (in place of what scope read
         * before); onChanged gets scope when one of them changes.
         */
        public void observeReads(Object scope, FloatSupplier block, Function1 onChanged) {
            states.observeReads(scope, onChanged, () -> {
                block.invoke();
                return Unit.INSTANCE;
            });
        }

        /** Forgets what scope read. */
        public void clear(Object scope) {
            states.clear(scope);
        }
    }
}
