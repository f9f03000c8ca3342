package app;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.lorletix.ocui.view.drawable.OCCircleClipDrawable;

/** The shared state of an OCCircleClipDrawable: the drawable it reveals. */
public final class CircleClipState extends Drawable.ConstantState {
    public Drawable drawable;
    /** Whether the revealed drawable has a constant state (so copies can be made). */
    public boolean constantStateReady;
    /** Whether constantStateReady has been worked out. */
    public boolean constantStateChecked;
    public int changingConfigurations;

    @Override
    public Drawable newDrawable() {
        return new OCCircleClipDrawable(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new OCCircleClipDrawable(this, res);
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
