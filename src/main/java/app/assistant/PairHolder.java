/*
 * Holds two objects and an integer kind tag, all final. The constructor takes the kind between the
 * two objects.
 */
package app.assistant;

public final class PairHolder extends AbstractBase {
    public final int kind;
    public final Object second;
    public final Object first;

    public PairHolder(Object first, int kind, Object second) {
        super();
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
}
