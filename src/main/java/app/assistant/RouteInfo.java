package app.assistant;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** What identifies a destination: its route (null for a destination reached only by id). */
public class RouteInfo {
    public final String route;
    /** The destination's id; 0 for a destination reached only by route. */
    public int id;
    /** The destination's arguments by name, each true when the argument is required. */
    public final Map<String, Boolean> arguments = new LinkedHashMap<>();

    public RouteInfo(String route) {
        this.route = route;
    }

    /**
     * Matches other against this route, segment by segment, where a "{name}" segment takes any
     * value: the match carries each such value under its name. Null when they do not match.
     */
    public RouteMatch matchRoute(String other) {
        if (route == null) {
            return null;
        }
        String[] pattern = route.split("/", -1);
        String[] parts = other.split("/", -1);
        if (pattern.length != parts.length) {
            return null;
        }
        Bundle args = new Bundle();
        for (int i = 0; i < pattern.length; i++) {
            String segment = pattern[i];
            if (segment.length() > 1 && segment.startsWith("{") && segment.endsWith("}")) {
                args.putString(segment.substring(1, segment.length() - 1), parts[i]);
            } else if (!segment.equals(parts[i])) {
                return null;
            }
        }
        return new RouteMatch(null, args);
    }
}
