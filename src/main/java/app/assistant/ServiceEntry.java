package app.assistant;

import java.util.ArrayList;

/**
 * A service registered on an Rpc under its service id: its name (for log and error text), the
 * serializer its methods decode their arguments with, and its methods by method index (a null
 * slot means that index has no method). Each method is called with a {@link ServiceRequest} and
 * returns the serialized result as a ByteBuffer, or null.
 */
public final class ServiceEntry {
    public final String name;
    public final HyperThrift hyperThrift;
    public final ArrayList methods;

    public ServiceEntry(String name, HyperThrift hyperThrift, ArrayList methods) {
        this.name = name;
        this.hyperThrift = hyperThrift;
        this.methods = methods;
    }
}
