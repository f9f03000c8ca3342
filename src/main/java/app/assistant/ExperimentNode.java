package app.assistant;

import android.util.Pair;

/** The device preferences (ExperimentStore) as a settings node. */
public final class ExperimentNode implements INode {
    public final ExperimentStore store;

    public ExperimentNode(ExperimentStore store) {
        this.store = store;
    }

    /** (read succeeded, value): (false, false) for a setting with no value. */
    @Override
    public Pair<Boolean, Boolean> getPair(String key) {
        Pair<String, Boolean> read = ExperimentLookup.lookup(store, key);
        if (read == null) {
            return Pair.create(Boolean.FALSE, Boolean.FALSE);
        }
        return Pair.create(Boolean.TRUE, read.second);
    }
}
