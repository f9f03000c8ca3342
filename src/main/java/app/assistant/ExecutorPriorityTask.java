/*
 * Runnable that sets its thread's priority, records the thread id, then hands the thread to native
 * code through nativeStartExecutor. The priority field serves as the key into both
 * Execution.sThreadPriorityMap and IdCounters.counters, and the setup must finish before the
 * native executor starts.
 */
package app.assistant;

import android.os.Process;

import com.facebook.msys.mci.Execution;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ExecutorPriorityTask implements Runnable {
    public static final String __redex_internal_original_name = "Execution$1";
    public final int priority;
    public final long executorHandle;

    public ExecutorPriorityTask(int priority, long executorHandle) {
        this.priority = priority;
        this.executorHandle = executorHandle;
    }

    @Override
    public final void run() {
        // Apply global default priority for all Executors
        int globalDefaultPriority = IdCounters.nextId.get();
        if (globalDefaultPriority != Integer.MIN_VALUE) {
            Process.setThreadPriority(globalDefaultPriority);
        }

        // Apply Executor specific priority.
        ConcurrentHashMap threadPriorityMap = Execution.sThreadPriorityMap;
        // Applied after the global value, so an executor-specific entry overrides it.
        if (threadPriorityMap.get(this.priority) != null) {
            Process.setThreadPriority(
                    CommonHelpers.unboxInt(threadPriorityMap.get(this.priority)));
        }
        // A missing thread-id list for this key aborts the run before the native executor is
        // started.
        List threadIds = (List) IdCounters.counters.get(this.priority);
        if (threadIds == null) {
            throw ObjectFactories.nullPointerError();
        }
        StringUtil.addThreadId(threadIds, Process.myTid());
        Execution.nativeStartExecutor(this.executorHandle);
    }
}
