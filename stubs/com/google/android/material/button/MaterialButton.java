/* Stand-in for outside code (com.google.android.material.button.MaterialButton, here only its saved state): the Material components are not served. */
package com.google.android.material.button;

import android.content.Context;
import android.os.Parcel;
import android.widget.Button;

import androidx.customview.view.AbsSavedState;

/** The Material button; only its saved state is used. */
public class MaterialButton extends Button {
    public MaterialButton(Context context) {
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
