package app.assistant;

import java.util.HashMap;

/** A lookup of render state by key: a previous cache layer's parent lookup, an item holder's state. */
public final class LookupMap extends HashMap<Object, Object> {
}
