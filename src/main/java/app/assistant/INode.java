package app.assistant;

import android.util.Pair;

/** A node of boolean settings read by name. */
public interface INode {
    /**
     * The setting as (read succeeded, value); both are true only for a setting that could be read
     * and is on.
     */
    Pair<Boolean, Boolean> getPair(String key);
}
