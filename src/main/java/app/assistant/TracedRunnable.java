package app.assistant;

/**
 * A runnable that carries a trace context from where it was wrapped to where it runs
 * (TracingRunnables.wrapRunnable): the wrapped work runs inside the captured section, resumed on
 * the running thread and closed afterwards. Without a captured context the work just runs.
 */
public abstract class TracedRunnable implements Runnable {
    public final Runnable runnable;

    public TracedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        TraceContext captured = this instanceof RequestContextRunnable ? ((RequestContextRunnable) this).context : null;
        if (captured == null) {
            runnable.run();
            return;
        }
        TraceContext resumed = Tracer2.resumeSection(captured, captured.getFlags());
        try {
            runnable.run();
        } finally {
            resumed.close();
        }
    }
}
