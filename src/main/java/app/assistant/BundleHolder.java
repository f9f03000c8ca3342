/*
 * Message that carries a Bundle, a name and a list over a MessageBus; getSelf returns the object
 * itself.
 */
package app.assistant;

import android.os.Bundle;

import java.util.List;

public final class BundleHolder implements ArgsSerializable {
    public String name;
    public final BundleHolder self;
    public List items;
    public Bundle bundle;

    /**
     * The list must be non-null (third argument); the bundle and the name may be null.
     */
    public BundleHolder(Bundle bundle, String str, List list) {
        Preconditions2.checkNotNullArg(list, 2);
        this.name = str;
        this.bundle = bundle;
        this.items = list;
        this.self = this;
    }

    /**
     * Builds one holder from the arguments and dispatches it on the given bus.
     */
    public static void deliver(Bundle bundle, MessageBus eventDispatcher, String str, List list) {
        eventDispatcher.dispatch(new BundleHolder(bundle, str, list));
    }

    @Override
    public final Object getSelf() {
        return this.self;
    }
}
