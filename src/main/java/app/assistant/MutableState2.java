package app.assistant;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A mutable state flow (kotlinx's MutableStateFlow behaviour: collectors get the current value and
 * then every distinct new one), with the static writers the callers use.
 */
public final class MutableState2<T> implements MutableStateFlow<T> {
    private final MutableStateFlow<T> delegate;

    public MutableState2(T initial) {
        this.delegate = StateFlowKt.MutableStateFlow(initial);
    }

    /** Sets state's value (the first argument is unused). */
    public static void update(Object unused, Object value, MutableState2 state) {
        state.setValue(value);
    }

    /** Sets state's value (the first argument is unused). */
    public static void setValue(Object unused, Object value, MutableState2 state) {
        state.setValue(value);
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public void setValue(T value) {
        delegate.setValue(value);
    }

    @Override
    public boolean compareAndSet(T expect, T update) {
        return delegate.compareAndSet(expect, update);
    }

    @Override
    public Object emit(T value, Continuation<? super kotlin.Unit> continuation) {
        return delegate.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(T value) {
        return delegate.tryEmit(value);
    }

    @Override
    public StateFlow<Integer> getSubscriptionCount() {
        return delegate.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        delegate.resetReplayCache();
    }

    @Override
    public List<T> getReplayCache() {
        return delegate.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return delegate.collect(collector, continuation);
    }
}
