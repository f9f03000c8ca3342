/*
 * Keeps one active Node, hands it five shared listener lists, and controls which node receives
 * ErrorInfo messages from the bus. The constructor creates the lists, registers start and end
 * handlers with the global MessageBus, and binds a new InteractionSpan as the root node. Later
 * calls to bindNode switch the active node by unregistering and resetting the previous node before
 * wiring the new one.
 */
package app.assistant;

import java.util.ArrayList;

public final class SpanManager {

    public final MessageBus eventBus;
    public final ArrayList leftEntries;
    public final ArrayList rightEntries;
    public final ArrayList middleEntries;
    public final ArrayList markers;
    public final ArrayList tags;

    public final Node rootNode;
    public Node activeNode;

    public boolean isAttached = false;

    /** Whether the dictation being set up is for a messaging app. */
    public boolean isMessagingApp;

    public final Callback2 startHandler = new CallbackAdapter(this, 25);
    public final Callback2 endHandler = new CallbackAdapter(this, 26);

    public SpanManager(final OculusAssistantClient session, final AssistantPerfLogger perfLogger) {
        this.eventBus = MessageBus.instance;
        // The lists must exist before bindNode runs at the end of the constructor, because it
        // checks them for null and gives them to the root node.
        this.leftEntries = ValueHelpers.newArrayList();
        this.rightEntries = ValueHelpers.newArrayList();
        this.middleEntries = ValueHelpers.newArrayList();
        this.markers = ValueHelpers.newArrayList();
        this.tags = ValueHelpers.newArrayList();

        this.rootNode = new InteractionSpan(session, perfLogger);
        this.eventBus.register(startHandler, OwnerRefA.class);
        this.eventBus.register(endHandler, OwnerRefB.class);

        bindNode(this.rootNode, this);
    }

    /**
     * Binding the already active node does nothing. The previous node is unregistered from
     * ErrorInfo and its listeners are reset before the switch. A null newNode just clears the
     * active node.
     */
    public static void bindNode(final Node newNode, final SpanManager manager) {
        if (!Preconditions2.areEqual(manager.activeNode, newNode)) {

            Node previousNode = manager.activeNode;
            if (previousNode != null) {
                previousNode.messageBus.unregister(previousNode.callback, ErrorInfo.class);
                Node.initListeners(previousNode);
            }

            manager.activeNode = newNode;
            if (newNode != null) {

                ArrayList left = manager.leftEntries;
                ArrayList right = manager.rightEntries;
                ArrayList middle = manager.middleEntries;
                ArrayList stops = manager.markers;
                ArrayList tags = manager.tags;
                Preconditions2.checkListsNotNull(left, right, middle);
                Preconditions2.checkListsNotNull(stops, tags);

                // The node gets the manager's list objects by reference, not copies. Listeners
                // added while one node is bound therefore stay in these lists when another node is
                // bound.
                newNode.stateListeners = left;
                newNode.finalResponseListeners = right;
                newNode.partialResponseListeners = middle;
                newNode.transcriptionListeners = stops;
                newNode.errorListeners = tags;

                // Registering last means the node's listener fields are already set when it starts
                // to receive ErrorInfo.
                newNode.messageBus.register(newNode.callback, ErrorInfo.class);

            }
        }
    }
}
