/* Stand-in for outside code (com.google.android.material.timepicker.ClockFaceView, the dial of a time picker): the Material components are not served. */
package com.google.android.material.timepicker;

import android.content.Context;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The clock face: its value labels, kept by index in {@link #textViewPool}. */
public class ClockFaceView extends FrameLayout {
    /** The value labels by index, in dial order. */
    public final SparseArray<TextView> textViewPool = new SparseArray<>();

    public ClockFaceView(Context context) {
        super(context);
    }
}
