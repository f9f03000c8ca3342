/*
 * Invocation source for an unrecognised source, keeping the raw string; equality and hash follow
 * that string, and toString renders it as UNKNOWN(source='...').
 */
package app.assistant;

public final class UnknownSource extends InvocationSource {
    public final String source;

    public UnknownSource(String source) {
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two instances are equal when Preconditions2.areEqual reports their source strings
            // equal.
            if (!(obj instanceof UnknownSource) || !Preconditions2.areEqual(this.source, ((UnknownSource) obj).source)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("UNKNOWN(source='", this.source, "')");
    }
}
