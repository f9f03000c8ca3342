package app.assistant;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Queued tasks kept as an observable list, changed under lock. */
public final class TaskQueue {
    public final Object lock = new Object();
    public final Entries entries = new Entries();

    /** Takes task out of the queue and completes it with result. */
    public void complete(QueuedTask task, boolean result) {
        synchronized (lock) {
            List kept = new ArrayList((List) entries.getValue());
            kept.remove(task);
            entries.setValue(kept);
        }
        task.result = result;
    }

    /** The queue's list as an observable state. */
    public static final class Entries implements StateHolder, MutableState<Object> {
        private final MutableState<Object> state = SnapshotStateKt.mutableStateOf(new ArrayList(), SnapshotStateKt.structuralEqualityPolicy());

        @Override
        public Object getValue() {
            return state.getValue();
        }

        @Override
        public void setValue(Object value) {
            state.setValue(value);
        }

        @Override
        public Object component1() {
            return state.getValue();
        }

        @Override
        public Function1<Object, kotlin.Unit> component2() {
            return state.component2();
        }
    }
}
