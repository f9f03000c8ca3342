package app.assistant;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Reading the argument maps of destinations (argument name to whether it is required). */
public final class ArgumentMaps {
    private ArgumentMaps() {
    }

    public static Set<String> requiredKeys(Map<String, Boolean> arguments) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Boolean> entry : arguments.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                keys.add(entry.getKey());
            }
        }
        return keys;
    }
}
