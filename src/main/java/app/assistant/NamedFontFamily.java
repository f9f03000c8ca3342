/*
 * Pairs a platform font family name with a separate label; toString returns only the label, so the
 * two can differ.
 */
package app.assistant;

public final class NamedFontFamily extends FontFamily {
    public final String name;
    public final String debugName;

    public NamedFontFamily(String name, String debugName) {
        this.name = name;
        this.debugName = debugName;
    }

    @Override
    public final String toString() {
        return debugName;
    }
}
