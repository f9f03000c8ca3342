/* Stand-in for outside code (androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat): not available from a served package. */
package androidx.compose.ui.platform;

import android.graphics.Rect;

import app.assistant.ComposeHost;
import app.assistant.NodeInfoCompat;
import app.assistant.OffsetGetter;
import app.assistant.SemanticsEntry;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * The accessibility side of a compose host. No accessibility service runs here, so its loop that
 * reports moved bounds has nothing to send: it waits until its coroutine is cancelled.
 */
public class AndroidComposeViewAccessibilityDelegateCompat {
    public final AndroidComposeView view;

    public AndroidComposeViewAccessibilityDelegateCompat(AndroidComposeView view) {
        this.view = view;
    }

    /** boundsUpdatesEventLoop: suspends until cancelled. */
    public Object boundsUpdatesEventLoop(Continuation<?> continuation) {
        return DelayKt.awaitCancellation(continuation);
    }

    /** Virtual view id of the accessibility-focused node, or Integer.MIN_VALUE for none. */
    public int accessibilityFocusedVirtualViewId = Integer.MIN_VALUE;
    /** Virtual view id of the node with input focus, or Integer.MIN_VALUE for none. */
    public int focusedVirtualViewId = Integer.MIN_VALUE;
    /** The node info handed out for {@link #accessibilityFocusedVirtualViewId}, or null. */
    public NodeInfoCompat currentlyAccessibilityFocusedANI;
    /** The node info handed out for {@link #focusedVirtualViewId}, or null. */
    public NodeInfoCompat currentlyFocusedANI;
    /** Horizontal (start) scroll-offset getters of scrolled nodes, by node id. */
    public final Map<Integer, OffsetGetter> pendingHorizontalScrollEvents = new HashMap<>();
    /** Vertical (end) scroll-offset getters of scrolled nodes, by node id. */
    public final Map<Integer, OffsetGetter> pendingVerticalScrollEvents = new HashMap<>();
    /** The semantics nodes as last reported, by node id. */
    public final Map<Integer, SemanticsEntry> currentSemanticsNodes = new HashMap<>();
    /** Layout nodes whose semantics subtree changed and is still to be reported. */
    public final Set<ComposeHost> changedSubtrees = new LinkedHashSet<>();

    /** The id of the root semantics node, which stands for the view itself. */
    public int rootNodeId = Integer.MIN_VALUE;

    /** The virtual view id of a semantics node id: the root node is the view itself (-1). */
    public static int semanticsNodeIdToAccessibilityVirtualNodeId(AndroidComposeViewAccessibilityDelegateCompat delegate, int nodeId) {
        return nodeId == delegate.rootNodeId ? -1 : nodeId;
    }

    /** The semantics nodes as last reported, by node id. */
    public static Map<Integer, SemanticsEntry> getCurrentSemanticsNodes(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        return delegate.currentSemanticsNodes;
    }

    /** The bounds of entry on the screen: its bounds in the root moved by the view's position. */
    public static Rect boundsInScreen(AndroidComposeViewAccessibilityDelegateCompat delegate, SemanticsEntry entry) {
        int[] location = new int[2];
        delegate.view.getLocationOnScreen(location);
        Rect bounds = new Rect(entry.boundsInRoot);
        bounds.offset(location[0], location[1]);
        return bounds;
    }

    /** Records that the semantics subtree of host changed, to be reported with the next events. */
    public static void notifySubtreeAccessibilityStateChangedIfNeeded(ComposeHost host, AndroidComposeViewAccessibilityDelegateCompat delegate) {
        delegate.changedSubtrees.add(host);
    }
}
