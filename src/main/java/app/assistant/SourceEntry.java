/*
 * Pairs an audio source with its owning manager for the manager's source queue; equals and
 * hashCode look only at the source, so entries wrapping equal sources are equal whatever their
 * manager.
 */
package app.assistant;

public final class SourceEntry implements Comparable {
    public final AudioSourceManager manager;
    public AudioInputSource source;

    /**
     * Every entry compares equal to every other, so ordering ranks none ahead of another.
     */
    @Override
    public final int compareTo(Object other) {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SourceEntry) {
            SourceEntry entry = (SourceEntry) other;
            return source.equals(entry.source);
        }
        return super.equals(other);
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }

    public SourceEntry(AudioInputSource source, AudioSourceManager manager) {
        this.manager = manager;
        this.source = source;
    }
}
