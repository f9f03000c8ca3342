/*
 * Per-thread value: each thread's first get captures the native execution context and sessioned
 * execution key together as a Pair.
 */
package app.assistant;

import android.util.Pair;

import com.facebook.msys.mci.Execution;

public final class ExecutionContextLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Pair.create(Execution.nativeGetExecutionContext(), Execution.nativeGetSessionedExecutionKey());
    }
}
