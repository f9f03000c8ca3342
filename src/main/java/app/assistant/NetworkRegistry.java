package app.assistant;

import java.util.LinkedHashSet;

/**
 * Tracks a network state for its listeners: the platform callback or receiver is registered while
 * there is at least one listener ({@link SwitchRunnable} case 10 removes one).
 */
public abstract class NetworkRegistry {
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();
}
