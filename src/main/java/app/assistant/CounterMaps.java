package app.assistant;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/** The shell IPC counters, kept under the service's interface name. */
public final class CounterMaps {
    /** The key of the layer IPC service's counters; IpcStatsReporter.keyNames names it. */
    public static final String SERVICE_KEY = "com.lorletix.vrshell.privateipc.ILayerIPCService";

    private CounterMaps() {
    }

    /** The counters of the service in counters, made by factory the first time. */
    public static Object getOrCreate(Function1 factory, ConcurrentHashMap counters) {
        return counters.computeIfAbsent(SERVICE_KEY, key -> factory.invoke(key));
    }
}
