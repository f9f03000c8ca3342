package app.assistant;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** The tint a view applies to its drawable: a colour list and a blend mode, each optional. */
public class TintSettings {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;

    /** Drops both values. */
    public void clear() {
        tintList = null;
        hasTintList = false;
        tintMode = null;
        hasTintMode = false;
    }
}
