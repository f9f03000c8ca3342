package com.lorletix.ocui.view.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import app.assistant.AudioEffect;
import app.assistant.AudioFeedback;

import common.ButtonMode;

/**
 * OCUI Button: a button in one of the OCUI modes (filled in the accent colour, filled in a neutral
 * colour, or text only), which plays the OS's click sound when clicked.
 */
public class OCButton extends Button {
    public ButtonMode mode = ButtonMode.PRIMARY;

    public OCButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OCButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OCButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setAllCaps(false);
        setMode(ButtonMode.PRIMARY);
    }

    /** Gives the button the look of mode. */
    public void setMode(ButtonMode mode) {
        this.mode = mode;
        if (mode == ButtonMode.BORDERLESS) {
            setBackground(null);
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(getResources().getDisplayMetrics().density * 24);
        int colorAttr = mode == ButtonMode.PRIMARY ? android.R.attr.colorAccent : android.R.attr.colorButtonNormal;
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(colorAttr, value, true)) {
            background.setColor(value.resourceId != 0 ? getContext().getColorStateList(value.resourceId)
                    : ColorStateList.valueOf(value.data));
        }
        setBackground(background);
    }

    @Override
    public boolean performClick() {
        onClickHaptics();
        return super.performClick();
    }

    /** The feedback of a click: the OS's click sound. */
    public void onClickHaptics() {
        AudioFeedback.playAudio(getContext(), AudioEffect.SELECT.getAudioName());
    }
}
