package app.assistant;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The trace plugins registered by the initializers (FuryInitializer, InitStub), in order. */
public final class TraceRegistry2 {
    public static final List<Object> registered = new CopyOnWriteArrayList<>();

    private TraceRegistry2() {
    }

    public static void register(Object plugin) {
        registered.add(plugin);
    }
}
