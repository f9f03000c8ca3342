/*
 * AccessConfigBase subclass, built with 0, that keeps one ReferenceOwner as its listener.
 */
package app.assistant;

public final class ListenerSubscriber extends AccessConfigBase {
    public final ReferenceOwner listener;

    public ListenerSubscriber(final ReferenceOwner executionList) {
        super(0);
        this.listener = executionList;
    }
}
