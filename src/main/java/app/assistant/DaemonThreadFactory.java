/*
 * Thread factory that names each new thread with the stored prefix and makes it a daemon thread.
 */
package app.assistant;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DaemonThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final AtomicInteger threadCounter;

    public DaemonThreadFactory(String str, AtomicInteger atomicInteger) {
        this.namePrefix = str;
        this.threadCounter = atomicInteger;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.namePrefix);
        // A daemon thread does not keep the JVM running once every non-daemon thread has ended.
        thread.setDaemon(true);
        return thread;
    }
}
