package app.assistant;

import java.util.List;

/**
 * The logger's metadata providers: ids in registration order, the providers indexed by id, and
 * the ids of the stages that run before a marker is sent (every provider is one stage).
 */
public final class SamplingConfig {
    public final int[] ids;
    public final QplHandler[] providers;
    public final int[] stageIds;

    /** Provider ids must be 1 to 64, the bits of a marker's mask; a repeated id throws. */
    public SamplingConfig(List<QplHandler> handlers) {
        int max = 0;
        ids = new int[handlers.size()];
        for (int i = 0; i < ids.length; i++) {
            int id = handlers.get(i).getId();
            if (id < 1 || id > 64) {
                throw new IllegalArgumentException("Provider id must be in 1..64: " + id);
            }
            ids[i] = id;
            max = Math.max(max, id);
        }
        providers = new QplHandler[max + 1];
        for (QplHandler handler : handlers) {
            if (providers[handler.getId()] != null) {
                throw new IllegalArgumentException("Duplicate provider id " + handler.getId());
            }
            providers[handler.getId()] = handler;
        }
        stageIds = ids.clone();
    }
}
