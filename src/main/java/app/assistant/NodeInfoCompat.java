package app.assistant;

import android.view.accessibility.AccessibilityNodeInfo;

/** An accessibility node info handed out for a virtual view. */
public final class NodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public NodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
