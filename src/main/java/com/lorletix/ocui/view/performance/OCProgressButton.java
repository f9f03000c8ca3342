/*
 * Drives a button whose circular background reflects a 0–100 progress value through the drawable
 * level, and which adds a custom drawable state while progress is below 100. setProgress, setMode
 * and onCreateDrawableState share the progress field.
 */
package com.lorletix.ocui.view.performance;

import common.ButtonMode;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.lorletix.assistant.R;
import com.lorletix.ocui.view.button.OCButton;

public class OCProgressButton extends OCButton{

    // Extra drawable state applied while progress is below 100
    public static final int[] progressDrawableStates = new int[]{R.attr.state_progress_active};
    public int progress = 0;

    public OCProgressButton(Context context) {
        super(context, null);
        this.setProgress(0);
    }

    public OCProgressButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setProgress(0);
    }

    public OCProgressButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.setProgress(0);
    }

    public OCProgressButton(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);

        this.setProgress(0);
    }


    @Override
    public void setMode(ButtonMode mode){
        super.setMode(mode);

        // After the parent applies its mode, the background is replaced by the progress circle.
        // Its level is set at once so the new drawable matches current progress.
        setBackground(getContext().getDrawable(R.drawable.oc_progress_button_primary_circle));
        // Drawable levels run 0–10000, so progress 50 becomes level 5000.
        getBackground().setLevel(this.progress * 100);
    }


    public int getProgress() {
        return this.progress;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        if (this.progress < 100) {
            // Asks the parent for one extra slot to hold the merged progress state.
            int[] drawableStates = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableStates, progressDrawableStates);
            return drawableStates;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    public void setProgress(int progress) {
        int previousProgress = this.progress;
        boolean isSameProgress = previousProgress == progress;
        // Unchanged values return early, so repeated calls neither touch the background nor
        // refresh state.
        if (!isSameProgress) {
            this.progress = progress;
            Drawable background = getBackground();
            if (background != null) {
                // The background can be null, for example before setMode has set it.
                background.setLevel(progress * 100);
            }
            if (progress == 100 || previousProgress == 100) {
                // Refresh if the state going between completed and not completed
                refreshDrawableState();
            }
        }
    }

}
