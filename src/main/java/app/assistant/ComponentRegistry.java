package app.assistant;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** The element states of the nodes rendered in each render context, made by ElementFactory on first lookup. */
public final class ComponentRegistry {
    private static final Map<RenderContext, Map<Integer, Object>> STATES = new WeakHashMap<>();
    private static final ElementFactory FACTORY = new ElementFactory();

    private ComponentRegistry() {
    }

    /** The node's element state in context (by node id), created when first asked for. */
    public static Object lookup(RenderContext context, GarvoriaFunctionNode node) {
        synchronized (STATES) {
            Map<Integer, Object> states = STATES.get(context);
            if (states == null) {
                states = new HashMap<>();
                STATES.put(context, states);
            }
            if (!states.containsKey(node.id)) {
                states.put(node.id, FACTORY.create(context, node));
            }
            return states.get(node.id);
        }
    }
}
