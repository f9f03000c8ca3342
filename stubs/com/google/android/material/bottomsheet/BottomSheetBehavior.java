/* Stand-in for outside code (com.google.android.material.bottomsheet.BottomSheetBehavior, here its saved state and its background drawable): the Material components are not served. */
package com.google.android.material.bottomsheet;

import android.os.Parcel;
import android.view.View;

import androidx.customview.view.AbsSavedState;

/** The bottom sheet's behavior: its saved state and its background (materialShapeDrawable). */
public class BottomSheetBehavior<V extends View> {
    /** The sheet's shape background, or null when the sheet has none. */
    public com.google.android.material.shape.MaterialShapeDrawable materialShapeDrawable;

    /** The sheet's state, peek height and flags. */
    public static class SavedState extends AbsSavedState {
        public final int state;
        public int peekHeight;
        public boolean fitToContents;
        public boolean hideable;
        public boolean skipCollapsed;

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            state = source.readInt();
            peekHeight = source.readInt();
            fitToContents = source.readInt() == 1;
            hideable = source.readInt() == 1;
            skipCollapsed = source.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(state);
            dest.writeInt(peekHeight);
            dest.writeInt(fitToContents ? 1 : 0);
            dest.writeInt(hideable ? 1 : 0);
            dest.writeInt(skipCollapsed ? 1 : 0);
        }
    }
}
