/* Stand-in for outside code (com.google.android.material.internal.CheckableImageButton, here only its saved state): the Material components are not served. */
package com.google.android.material.internal;

import android.content.Context;
import android.os.Parcel;
import android.widget.ImageButton;

import androidx.customview.view.AbsSavedState;

/** The checkable image button; only its saved state is used. */
public class CheckableImageButton extends ImageButton {
    public CheckableImageButton(Context context) {
        super(context);
    }

    /** Whether the button was checked. */
    public static class SavedState extends AbsSavedState {
        public boolean checked;

        /** Reads the super state only; the creator reads checked after it. */
        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(checked ? 1 : 0);
        }
    }
}
