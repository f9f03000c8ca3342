package app.assistant;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of one named scope: each is called name (with a number after the first) and
 * runs at priority when that is a valid Java thread priority.
 */
public final class SettingsConfig implements ThreadFactory {
    public final String name;
    public final int priority;
    private int created;

    public SettingsConfig(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public synchronized Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, created == 0 ? name : name + "-" + created);
        created++;
        if (priority >= Thread.MIN_PRIORITY && priority <= Thread.MAX_PRIORITY) {
            thread.setPriority(priority);
        }
        thread.setDaemon(true);
        return thread;
    }
}
