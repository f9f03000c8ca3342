/* Stand-in for outside code (com.facebook.common.jniexecutors.AndroidAsyncExecutorFactory, the maker's executor bridge for native code): not available from a served package. */
package com.facebook.common.jniexecutors;

import java.util.concurrent.ScheduledExecutorService;

/** Hands native code the executor its callbacks run on. */
public class AndroidAsyncExecutorFactory {
    public static final AndroidAsyncExecutorFactory $redex_init_class = null;

    public final ScheduledExecutorService executor;

    public AndroidAsyncExecutorFactory(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
