/*
 * ViewGroup subclass that widens the protected attachViewToParent and detachViewFromParent to
 * public final. Attach is passed straight through, while detach is skipped for a view that is not
 * a current child.
 */
package app.assistant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SafeViewGroup extends ManagedViewGroup {
    @Override // android.view.ViewGroup
    public final void attachViewToParent(View view, int i, ViewGroup.LayoutParams layoutParams) {
        super.attachViewToParent(view, i, layoutParams);
    }

    @Override // android.view.ViewGroup
    public final void detachViewFromParent(View view) {
        // indexOfChild returns -1 for a view not in this group, so super is only called for actual
        // children.
        if (indexOfChild(view) != -1) {
            super.detachViewFromParent(view);
        }
    }

    public SafeViewGroup(Context context, ViewGroupConfig viewGroupConfig) {
        super(context, viewGroupConfig);
    }
}
