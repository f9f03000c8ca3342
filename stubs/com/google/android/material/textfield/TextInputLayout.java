/* Stand-in for outside code (com.google.android.material.textfield.TextInputLayout, here its saved state and its hint collapser): the Material components are not served. */
package com.google.android.material.textfield;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.customview.view.AbsSavedState;

/** The text field layout: its saved state and its hint collapser (collapsingTextHelper). */
public class TextInputLayout extends LinearLayout {
    public app.assistant.TextCollapser collapsingTextHelper;

    public TextInputLayout(Context context) {
        super(context);
    }

    /** The error text shown and whether the end icon was checked. */
    public static class SavedState extends AbsSavedState {
        public CharSequence error;
        public boolean isEndIconChecked;

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
            isEndIconChecked = source.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            TextUtils.writeToParcel(error, dest, flags);
            dest.writeInt(isEndIconChecked ? 1 : 0);
        }
    }
}
