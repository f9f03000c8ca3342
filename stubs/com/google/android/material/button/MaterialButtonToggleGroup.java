/* Stand-in for outside code (com.google.android.material.button.MaterialButtonToggleGroup, a row of checkable Material buttons): the Material components are not served. */
package com.google.android.material.button;

import android.content.Context;
import android.widget.LinearLayout;

/** A horizontal group whose children are the toggle buttons. */
public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }
}
