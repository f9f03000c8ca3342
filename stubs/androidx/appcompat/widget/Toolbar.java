/* Stand-in for outside code (androidx.appcompat.widget.Toolbar, here only its saved state): androidx.appcompat is not served. */
package androidx.appcompat.widget;

import android.content.Context;
import android.os.Parcel;
import android.widget.FrameLayout;

import androidx.customview.view.AbsSavedState;

/** The app bar (laid out as a frame here); only its saved state is used. */
public class Toolbar extends FrameLayout {
    public Toolbar(Context context) {
        super(context);
    }

    /** The expanded action view's menu item and whether the overflow menu was open. */
    public static class SavedState extends AbsSavedState {
        public int expandedMenuItemId;
        public boolean isOverflowOpen;

        /** Reads the super state only; the creator reads the two fields after it. */
        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(expandedMenuItemId);
            dest.writeInt(isOverflowOpen ? 1 : 0);
        }
    }
}
