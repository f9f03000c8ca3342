package app.assistant;

/** The set of state holders (node callbacks) a node keeps; an ObjectSet under the name its users give it. */
public class StateHolderSet extends ObjectSet {
    public StateHolderSet() {
    }

    public StateHolderSet(int initialCapacity) {
        super(initialCapacity);
    }
}
