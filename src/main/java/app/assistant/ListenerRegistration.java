package app.assistant;

import java.util.Set;
import java.util.concurrent.Executor;

/** One subscriber's registration: the preference names it watches and where it is called. */
public final class ListenerRegistration {
    public final Set names;
    public final Executor executor;

    public ListenerRegistration(Set names, Executor executor) {
        Preconditions2.checkNotNullParameter(names, 0);
        Preconditions2.checkNotNullParameter(executor, 1);
        this.names = names;
        this.executor = executor;
    }
}
