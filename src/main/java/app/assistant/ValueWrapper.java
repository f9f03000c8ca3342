/*
 * Immutable AbstractBase subtype wrapping a single ListNode.
 */
package app.assistant;

public final class ValueWrapper extends AbstractBase {

    public final ListNode value;

    public ValueWrapper(ListNode node) {
        this.value = node;
    }
}
