/*
 * Immutable pair of an OwnerRef and an int index; the constructor takes the owner first.
 */
package app.assistant;

public final class IndexedOwner {

    public final int index;
    public final OwnerRef owner;

    public IndexedOwner(OwnerRef ownerRef, int index) {
        this.index = index;
        this.owner = ownerRef;
    }
}
