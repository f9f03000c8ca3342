/*
 * Holds a single fixed int tag as a TagHolder implementation.
 */
package app.assistant;

public final class TypeTagged implements TagHolder {
    public final int tag;

    public TypeTagged(int tag) {
        this.tag = tag;
    }
}
