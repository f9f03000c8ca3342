/*
 * Tree node: the no-argument form is an inner node with 256 child slots, the other a leaf holding
 * a value and bit count.
 */
package app.assistant;

public final class HuffmanNode {
    public final HuffmanNode[] children;
    public final int bits;
    public final int value;



    public HuffmanNode() {
        children = new HuffmanNode[256];
        value = 0;
        bits = 0;
    }

    public HuffmanNode(final int value, final int n) {
        children = null;
        this.value = value;
        // Keeps the low three bits with 0 mapped to 8, so bits runs 1 to 8; n = 13 gives 5, n = 16
        // gives 8.
        final int bits = n & 0x7;
        this.bits = ((bits == 0) ? 8 : bits);
    }
}
