/*
 * Image source spec holding a string that appears only in describe.
 */
package app.assistant;

public final class EmptyImageSource implements ImageSourceSpec {
    public final String source;

    public EmptyImageSource(String str) {
        this.source = str;
    }

    @Override
    public String describe() {
        return StringUtils.withClosingParen("EmptyImageSource(", this.source);
    }

    /**
     * Any two instances are equal whatever their source, matching the constant hash of 0.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof EmptyImageSource);
    }

    public int hashCode() {
        return 0;
    }
}
