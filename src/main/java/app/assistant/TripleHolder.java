/*
 * Holds three objects and an integer kind tag in final fields. The constructor takes the kind
 * last, after the first, second and third objects.
 */
package app.assistant;

public final class TripleHolder extends AbstractBase {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;

    public TripleHolder(Object first, Object second, Object third, int kind) {
        super();
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }
}
