package app.assistant;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether a snapshot apply notice is already on its way (the global snapshot manager's flag): set
 * when a notice is sent, cleared when the notices are delivered (SuspendBlock 19).
 */
public final class ShutdownFlags {
    public static final AtomicBoolean flag = new AtomicBoolean(false);

    private ShutdownFlags() {
    }
}
