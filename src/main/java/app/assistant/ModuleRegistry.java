package app.assistant;

import java.util.ArrayList;
import java.util.List;

/** The modules of a component, in the order they were registered. */
public final class ModuleRegistry {
    public final List modules = new ArrayList();

    public void register(Object module) {
        modules.add(module);
    }
}
