/* Stand-in for outside code (com.google.android.material.chip.Chip, the Material chip view and its chip drawable): the Material components are not served. */
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;

import app.assistant.ChipOutline;

/** The Material chip; chipDrawable is its chip drawable, whose outline the chip's outline provider uses. */
public class Chip extends CheckBox {
    public ChipOutline chipDrawable;

    public Chip(Context context) {
        super(context);
    }
}
