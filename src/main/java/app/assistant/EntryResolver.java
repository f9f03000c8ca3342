package app.assistant;

import java.util.HashSet;
import java.util.Set;

/**
 * A file cache: finds the file of a key in its directory, and keeps under its lock the resource
 * ids whose files were found.
 */
public final class EntryResolver implements ProviderResult {
    public final Object lock = new Object();
    public final CacheDirectory resolver;
    public final Set<Object> pendingKeys = new HashSet<>();

    public EntryResolver(CacheDirectory resolver) {
        this.resolver = resolver;
    }
}
