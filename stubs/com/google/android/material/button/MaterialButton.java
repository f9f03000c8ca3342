/* Stand-in for outside code (com.google.android.material.button.MaterialButton, its checked state and saved state): the Material components are not served. */
package com.google.android.material.button;

import android.content.Context;
import android.os.Parcel;
import android.widget.Button;
import android.widget.Checkable;

import androidx.customview.view.AbsSavedState;

/** The Material button, which a toggle group can check. */
public class MaterialButton extends Button implements Checkable {
    private boolean checked;

    public MaterialButton(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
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
