package app.assistant;

public final class ValueWrapper extends ValueBase {

    /**
     * Final reference to the node passed in; the wrapper never replaces it.
     */
    public final ListNode value;

    public ValueWrapper(ListNode node) {
        this.value = node;
    }
}
