// Stand-in for the messaging runtime's executors (com.facebook.msys.mci.Execution, backed by a native library that cannot load here): each executor thread records the executor it runs, which stands for its execution context.
package com.facebook.msys.mci;

import java.util.concurrent.ConcurrentHashMap;

public class Execution {
    /** Thread priority per executor type, set by the app; a missing entry keeps the default. */
    public static final ConcurrentHashMap sThreadPriorityMap = new ConcurrentHashMap();

    private static final ThreadLocal<Long> currentExecutor = new ThreadLocal<>();

    /** Runs the executor on the calling thread: here it records the executor as the thread's context. */
    public static void nativeStartExecutor(long executorHandle) {
        currentExecutor.set(executorHandle);
    }

    /** The execution context of the calling thread: the executor it runs, or 0 outside any executor. */
    public static long nativeGetExecutionContext() {
        Long handle = currentExecutor.get();
        return handle != null ? handle : 0L;
    }

    /** The sessioned execution key of the calling thread: none (0) without a messaging session. */
    public static long nativeGetSessionedExecutionKey() {
        return 0L;
    }
}
