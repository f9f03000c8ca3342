/* Stand-in for outside code (com.google.android.material.internal.CheckableImageButton, its checked state and saved state): the Material components are not served. */
package com.google.android.material.internal;

import android.content.Context;
import android.os.Parcel;
import android.widget.Checkable;
import android.widget.ImageButton;

import androidx.customview.view.AbsSavedState;

/** An image button that can be checked when it is checkable. */
public class CheckableImageButton extends ImageButton implements Checkable {
    /** Whether the button can be checked at all. */
    public boolean checkable = true;
    private boolean checked;

    public CheckableImageButton(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    /** Sets the checked state; ignored while the button is not checkable. */
    @Override
    public void setChecked(boolean checked) {
        if (this.checkable && this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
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
