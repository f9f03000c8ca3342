package app.assistant;

/**
 * Helpers of the maps an {@link ObserverHost} keeps: an {@link ObjectSet} used as a map from a
 * value to the scope that read it, or to an {@link ObjectSet} of such scopes.
 */
public final class ObserverLinks {
    private ObserverLinks() {
    }

    /** Unlinks scope from key; key leaves the map once no scope is linked to it. */
    public static void removeLink(ObjectSet map, Object key, Object scope) {
        Object linked = map.get(key);
        if (linked instanceof ObjectSet) {
            ObjectSet scopes = (ObjectSet) linked;
            scopes.remove(scope);
            if (scopes.isEmpty()) {
                map.remove(key);
            }
        } else if (linked == scope) {
            map.remove(key);
        }
    }

    /** Takes key and whatever is linked to it out of the map. */
    public static void removeKey(ObjectSet map, Object key) {
        map.remove(key);
    }
}
