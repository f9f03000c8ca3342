package app.assistant;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility delegate written against {@link NodeInfoCompat}. {@link #platformDelegate} is the
 * platform delegate to set on a view; it hands the calls to this one. The defaults do what the
 * view itself would do.
 */
public abstract class AccessibilityDelegateBase {
    public final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            initializeAccessibilityEvent(host, event);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            initializeAccessibilityNodeInfo(host, new NodeInfoCompat(info));
        }
    };

    private static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();

    public AccessibilityDelegateBase() {
    }

    public void initializeAccessibilityEvent(View view, AccessibilityEvent event) {
        DEFAULT_DELEGATE.onInitializeAccessibilityEvent(view, event);
    }

    public void initializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfo) {
        DEFAULT_DELEGATE.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
    }
}
