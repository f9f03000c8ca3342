/*
 * Accessibility delegate that adjusts events and node info for several Material widgets, chosen by
 * the kind tag. Kind 0 and the default case work out a collection position and a selected flag,
 * then share one CollectionItemInfo write at the end. The other kinds return early after clearing
 * collection info, setting a hint, or copying a checkable button's state. Every branch calls the
 * superclass first, so the base node info is filled in before it is changed.
 */
package app.assistant;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.timepicker.ClockFaceView;
import com.lorletix.assistant.R;

public final class MaterialAccessibilityDelegate extends AccessibilityDelegateBase {
    public final int kind;
    public final Object target;

    public MaterialAccessibilityDelegate(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void initializeAccessibilityEvent(View view, AccessibilityEvent event) {
        // Only kind 4 adds anything to events: the checked state of the wrapped button.
        if (this.kind != 4) {
            super.initializeAccessibilityEvent(view, event);
            return;
        }
        super.initializeAccessibilityEvent(view, event);
        event.setChecked(((CheckableImageButton) this.target).isChecked());
    }

    @Override
    public final void initializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfo) {
        int i;
        boolean checked;
        switch (this.kind) {
            case 0: {
                super.initializeAccessibilityNodeInfo(view, nodeInfo);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) this.target;
                // Position among the visible buttons, or -1 when the view is not one of them
                i = -1;
                if (view instanceof MaterialButton) {
                    int visibleIndex = 0;
                    // Counts only visible MaterialButton children before the match. Example: for
                    // children A (visible), B (visibility 8, gone) and C (visible), C gets index 1
                    // because B is skipped.
                    for (int childIndex = 0; childIndex < materialButtonToggleGroup.getChildCount(); childIndex++) {
                        if (materialButtonToggleGroup.getChildAt(childIndex) == view) {
                            i = visibleIndex;
                            break;
                        }
                        if ((materialButtonToggleGroup.getChildAt(childIndex) instanceof MaterialButton) && materialButtonToggleGroup.getChildAt(childIndex).getVisibility() != 8) {
                            visibleIndex++;
                        }
                    }
                }
                // The button's checked state becomes the item's selected flag in the shared write
                // below.
                checked = ((MaterialButton) view).isChecked();
                break;
            }
            case 1:
                super.initializeAccessibilityNodeInfo(view, nodeInfo);
                // Kinds 1 and 3 both remove collection info, so the view is not reported as a
                // collection.
                nodeInfo.info.setCollectionInfo(null);
                return;
            case 2: {
                super.initializeAccessibilityNodeInfo(view, nodeInfo);
                VisibilityHintSource hintSource = (VisibilityHintSource) this.target;
                // Visibility 0 is VISIBLE, so the hint says whether the toggled view is currently
                // shown or hidden.
                int resId = hintSource.toggledView.getVisibility() == 0 ? R.string.a11y_hint_toggled_visible : R.string.a11y_hint_toggled_hidden;
                String hint = hintSource.getHost().getResources().getString(resId);
                nodeInfo.info.setHintText(hint);
                return;
            }
            case 3:
                super.initializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.info.setCollectionInfo(null);
                return;
            case 4: {
                super.initializeAccessibilityNodeInfo(view, nodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.target;
                // Copies both the button's checkable field and its current checked state onto the
                // node.
                boolean checkable = checkableImageButton.checkable;
                AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
                accessibilityNodeInfo.setCheckable(checkable);
                accessibilityNodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            }
            case 5:
                super.initializeAccessibilityNodeInfo(view, nodeInfo);
                // Kind 5 fills in the base info and then always throws.
                throw new NullPointerException("checkable");
            default:
                super.initializeAccessibilityNodeInfo(view, nodeInfo);
                // The value index comes from the view's tag. Each item after the first is ordered
                // after the previous pooled view; for example, index 3 is traversed after pool
                // entry 2.
                i = CommonHelpers.unboxInt(view.getTag(R.id.material_value_index));
                if (i > 0) {
                    View previous = (View) ((ClockFaceView) this.target).textViewPool.get(i - 1);
                    nodeInfo.info.setTraversalAfter(previous);
                }
                // The view's selected state becomes the item's selected flag.
                checked = view.isSelected();
                break;
        }
        // Row 0 with row span 1, column i with column span 1, not a heading, and selected as the
        // branch decided.
        AccessibilityNodeInfo.CollectionItemInfo obtain = AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, i, 1, false, checked);
        nodeInfo.info.setCollectionItemInfo(obtain);
    }
}
