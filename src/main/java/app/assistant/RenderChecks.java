package app.assistant;

import java.util.concurrent.CancellationException;

/** Checks made while element states are created for a render. */
public final class RenderChecks {
    private RenderChecks() {
    }

    /** A render whose thread was interrupted is cancelled: no more states are made for it. */
    public static void verify() {
        if (Thread.currentThread().isInterrupted()) {
            throw new CancellationException("Render cancelled");
        }
    }
}
