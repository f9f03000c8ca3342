package app.assistant;

import java.util.Locale;

/**
 * A runnable that gives its thread a name while it runs: format filled in with args (Locale.US).
 * The old name comes back afterwards, also when the work throws.
 */
public abstract class NamedRunnable implements Runnable {
    public final String name;

    public NamedRunnable(String format, Object... args) {
        this.name = String.format(Locale.US, format, args);
    }

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(name);
        try {
            execute();
        } finally {
            thread.setName(oldName);
        }
    }

    /** The work done under the name; the HTTP/2 runnables of the first commit carry none. */
    protected void execute() {
    }
}
