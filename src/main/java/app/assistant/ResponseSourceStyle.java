/*
 * Text style for a response source, made of colors, size and weight. Two shared presets are
 * created when the class loads, and equality and hashing cover all three fields.
 */
package app.assistant;

public final class ResponseSourceStyle extends AccessConfigBase {
    public static final ResponseSourceStyle DEFAULT;
    public static final ResponseSourceStyle HIGHLIGHTED;
    public final SourceColors style;
    public final TextSize size;
    public final SourceWeight weight;

    static {
        // Both presets use Normal colors. DEFAULT pairs normal size with normal weight, and
        // HIGHLIGHTED pairs large size with bold weight.
        DEFAULT = new ResponseSourceStyle(SourceColors.Normal, TextSize.NORMAL, SourceWeight.Normal);
        HIGHLIGHTED = new ResponseSourceStyle(SourceColors.Normal, TextSize.LARGE, SourceWeight.Bold);
    }

    public ResponseSourceStyle(SourceColors style, TextSize size, SourceWeight weight) {
        super(0);
        this.style = style;
        this.size = size;
        this.weight = weight;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ResponseSourceStyle)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.style, ((ResponseSourceStyle)object).style)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.size, ((ResponseSourceStyle)object).size)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.weight, ((ResponseSourceStyle)object).weight)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 961 * style + 31 * size + weight, in the same field order equals uses. Field hashes 1, 2
        // and 3 give 1026.
        int result = this.style.hashCode();
        result = 31 * result + this.size.hashCode();
        return result * 31 + this.weight.hashCode();
    }
}
