/*
 * Value source that stores a size, default 3, and returns 0 from valueAt for every index.
 */
package app.assistant;

public class DefaultValueSource extends AbstractValueSource {
    public final int size;

    public DefaultValueSource() {
        this(3);
    }

    public DefaultValueSource(final int size) {
        this.size = size;
    }

    @Override
    public long valueAt(int i) {
        return 0L;
    }
}
