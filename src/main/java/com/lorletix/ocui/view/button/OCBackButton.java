/*
 * A borderless back button: its icon tint comes from the theme's backButtonIconColor attribute,
 * and a click plays a close sound.
 */
package com.lorletix.ocui.view.button;

import app.assistant.AudioEffect;
import app.assistant.AudioFeedback;
import app.ButtonStyle;
import app.assistant.ObjectFactories;
import app.assistant.Preconditions2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lorletix.assistant.R;

/**
 * OCUI BackButton.
 */
public final class OCBackButton extends OCButton {
    public OCBackButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setMode(ButtonStyle.BORDERLESS);
        TypedValue value = ObjectFactories.newTypedValue();
        // With resolveRefs true, references are followed to the final value, whose data is then
        // used as a packed color for the icon tint.
        context.getTheme().resolveAttribute(R.attr.backButtonIconColor, value, true);
        setCompoundDrawableTintList(ColorStateList.valueOf(value.data));
        setContentDescription(context.getString(R.string.back_button_description));
    }
    public OCBackButton(Context context, AttributeSet attrs) { this(context, attrs, /* defStyleAttr= */ 0); }
    /**
     * Both shorter constructors end up in the four-argument one, with no default style attribute
     * and BackButtonStyle as the default style.
     */
    public OCBackButton(Context context, AttributeSet attrs, int defStyleAttr) { this(context, attrs, defStyleAttr, R.style.BackButtonStyle); }
    @Override
    public final void onClickHaptics() {
        Context context = getContext();
        Preconditions2.checkParameterIsNotNull(context, 0);
        // The feedback here is the close audio effect rather than a vibration.
        AudioFeedback.playAudio(context, AudioEffect.CLOSE.getAudioName());
    }
}
